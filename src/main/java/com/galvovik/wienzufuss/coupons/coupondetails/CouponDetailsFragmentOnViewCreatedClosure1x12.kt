package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class CouponDetailsFragmentOnViewCreatedClosure1x12(private val layout: SwipeRefreshLayout) : suspend (Boolean) -> Unit {
    public override suspend fun invoke(refreshing: Boolean) {
        layout.setRefreshing(refreshing)
    }
}
