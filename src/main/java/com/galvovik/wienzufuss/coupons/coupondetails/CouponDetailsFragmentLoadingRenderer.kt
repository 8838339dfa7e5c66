/*
 * Exposes a SwipeRefreshLayout as a suspend Boolean callback: true shows its refresh indicator and
 * false hides it.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class CouponDetailsFragmentLoadingRenderer(private val layout: SwipeRefreshLayout) : suspend (Boolean) -> Unit {
    public override suspend fun invoke(refreshing: Boolean) {
        layout.setRefreshing(refreshing)
    }
}
