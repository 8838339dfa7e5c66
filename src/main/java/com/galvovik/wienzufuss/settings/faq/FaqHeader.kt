/*
 * Section title item in the FAQ list, shown with the header view type.
 */
package com.galvovik.wienzufuss.settings.faq

data class FaqHeader(val header: String) : FaqItem {
    override val viewType = ViewType.TYPE_HEADER
}
