/*
 * DiffUtil callback that FaqAdapter uses to compare old and new FAQ lists.
 */
package com.galvovik.wienzufuss.settings.faq

import androidx.recyclerview.widget.DiffUtil

object FaqDiffCallbacks {

    val diffCallback = object : DiffUtil.ItemCallback<FaqItem>() {
        // With data-class equality, an entry whose text changes counts as a different item,
        // removed and reinserted rather than rebound.
        override fun areItemsTheSame(oldItem: FaqItem,
                                     newItem: FaqItem): Boolean =
            oldItem.viewType == newItem.viewType && oldItem == newItem

        override fun areContentsTheSame(oldItem: FaqItem,
                                        newItem: FaqItem): Boolean =
            oldItem.viewType == newItem.viewType && oldItem == newItem
    }
}
