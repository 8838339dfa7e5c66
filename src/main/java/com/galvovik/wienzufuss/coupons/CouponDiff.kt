/*
 * Supplies the DiffUtil callback that decides which coupon list rows changed when the adapter
 * receives a new list.
 */
package com.galvovik.wienzufuss.coupons

import androidx.recyclerview.widget.DiffUtil

object CouponDiff {
    val diffCallback = object : DiffUtil.ItemCallback<CouponItemTypeProvider>() {
        // Identity here is full equality, so an entry whose content changed counts as a different
        // item rather than an update of the same one.
        override fun areItemsTheSame(oldItem: CouponItemTypeProvider, newItem: CouponItemTypeProvider): Boolean {

            return (oldItem.viewType == newItem.viewType && oldItem == newItem)

        }

        override fun areContentsTheSame(oldItem: CouponItemTypeProvider, newItem: CouponItemTypeProvider): Boolean {
            return (oldItem.viewType == newItem.viewType && oldItem == newItem)
        }
    }
}
