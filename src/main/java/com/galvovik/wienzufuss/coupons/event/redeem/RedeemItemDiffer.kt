/*
 * Both checks require the same view type and full equality. For data-class entries such as
 * EmailEntry, an email change therefore counts as a different item, not as changed contents of the
 * same item.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import androidx.recyclerview.widget.DiffUtil

internal val diffCallback = object : DiffUtil.ItemCallback<CouponEventRedeemListItem>() {

    override fun areItemsTheSame(
        oldItem: CouponEventRedeemListItem,
        newItem: CouponEventRedeemListItem
    ) = with(oldItem) {
        this.viewType == newItem.viewType &&
                this == newItem
    }

    override fun areContentsTheSame(
        oldItem: CouponEventRedeemListItem,
        newItem: CouponEventRedeemListItem
    ) = with(oldItem) {
        this.viewType == newItem.viewType &&
                this == newItem
    }
}
