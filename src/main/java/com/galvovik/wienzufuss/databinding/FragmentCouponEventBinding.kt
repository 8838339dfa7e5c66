/*
 * Wraps a layout whose root is itself a RecyclerView; there is no id lookup.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class FragmentCouponEventBinding(
    private val root: RecyclerView,
    val eventRedeemAddressView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): RecyclerView = root

    companion object {
        fun bind(view: View): FragmentCouponEventBinding {
            // The only check is this cast; both properties then refer to the same RecyclerView
            // instance.
            val rootView = view as RecyclerView
            return FragmentCouponEventBinding(
                root = rootView,
                eventRedeemAddressView = rootView
            )
        }
    }
}
