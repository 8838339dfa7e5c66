/*
 * Binds the coupons screen: the root is a SwipeRefreshLayout, exposed both through getRoot and as
 * swipeRefresh, with one RecyclerView looked up beneath it.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R

class FragmentCouponsBinding(
    private val root: SwipeRefreshLayout,
    val swipeRefresh: SwipeRefreshLayout,
    val couponRecyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): SwipeRefreshLayout = root

    companion object {
        fun bind(view: View): FragmentCouponsBinding {
            val couponRecyclerViewId = R.id.couponRecyclerView
            // A missing id throws a NullPointerException naming it, before the root is cast.
            val couponRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, couponRecyclerViewId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(couponRecyclerViewId)}")

            // One cast is reused for both fields, so root and swipeRefresh are always the same
            // instance.
            val rootView = view as SwipeRefreshLayout
            return FragmentCouponsBinding(
                root = rootView,
                swipeRefresh = rootView,
                couponRecyclerView = couponRecyclerView
            )
        }
    }
}
