/*
 * Lets items of different kinds be told apart by their ViewType.
 */
package com.galvovik.wienzufuss.settings.faq

interface FaqItem {
    val viewType: ViewType
}
