/*
 * Koin definitions for the FAQ fragment, plus a new FaqAdapter for each injection.
 */
package com.galvovik.wienzufuss.settings.faq

import org.koin.androidx.fragment.dsl.fragment
import org.koin.dsl.module

val faqModule = module {
    fragment { FaqFragment() }
    factory { FaqAdapter() }
}
