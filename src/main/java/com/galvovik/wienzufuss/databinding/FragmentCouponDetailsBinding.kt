/*
 * Declares typed references for the coupon details screen, with the swipe refresh layout as root.
 * These include nested bindings for the regular and expired-donation details and for an
 * unauthenticated layout.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.galvovik.wienzufuss.coupons.coupondetails.CouponDetailsFragmentViewBinder

class FragmentCouponDetailsBinding(
    val detailsDonationExpired: DetailsDonationExpiredBinding,
    val detailsRegular: DetailsRegularBinding,
    val ivTopBar: ImageView,
    val layoutUnauthenticated: LayoutUnauthenticatedBinding,
    val mainLayout: LinearLayout,
    val mainScrollView: NestedScrollView,
    val swipeRefresh: SwipeRefreshLayout,
    val tvCouponDescription: TextView,
    val tvCouponTitle: TextView,
) : ViewBinding {
    override fun getRoot(): SwipeRefreshLayout = swipeRefresh

    companion object {
        /**
         * Building the binding is left entirely to CouponDetailsFragmentViewBinder, which receives
         * the root view and returns the instance.
         */
        fun bind(view: View): FragmentCouponDetailsBinding = CouponDetailsFragmentViewBinder(view)
    }
}
