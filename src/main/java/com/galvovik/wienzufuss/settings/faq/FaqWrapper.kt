/*
 * One question with its answer, shown as a FAQ element row.
 */
package com.galvovik.wienzufuss.settings.faq

data class FaqWrapper(
    val question: String,
    val answer: String
) : FaqItem {
    override val viewType = ViewType.TYPE_ELEMENT
}
