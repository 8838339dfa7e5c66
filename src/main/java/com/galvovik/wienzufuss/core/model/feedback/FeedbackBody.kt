/*
 * Pairs a star rating with a free-text note for one piece of feedback.
 */
package com.galvovik.wienzufuss.core.model.feedback

data class FeedbackBody(
    val stars: Int,
    val note: String
)
