/*
 * Registers a Koin fragment definition that builds FeedbackRetrievedFragment with its no-argument
 * constructor.
 */
package com.galvovik.wienzufuss.feedback.retrieved

import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.module

val feedbackRetrievedModule = module {
    fragment { FeedbackRetrievedFragment() }
}
