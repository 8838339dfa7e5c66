/*
 * Forwards a click on a coupon row to the interaction callback as an OnClickEvent carrying that
 * row's coupon.
 */
package com.galvovik.wienzufuss.coupons

import android.view.View

class CouponClickListener(private val interaction: (CouponEvent) -> Unit, private val item: CouponWrapper) : View.OnClickListener {
    override fun onClick(view: View) {
        interaction.invoke(CouponEvent.OnClickEvent(item.coupon))
    }
}
