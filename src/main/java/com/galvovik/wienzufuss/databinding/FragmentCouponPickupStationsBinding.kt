/*
 * Binds a layout whose root is itself the address list. No lookup happens, so the only possible
 * failure is the cast of a root that is not a RecyclerView.
 */
package com.galvovik.wienzufuss.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class FragmentCouponPickupStationsBinding(
    private val root: RecyclerView,
    val addressRecyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): RecyclerView = root

    companion object {
        fun bind(view: View): FragmentCouponPickupStationsBinding {
            val rootView = view as RecyclerView
            // root and addressRecyclerView are the same object.
            return FragmentCouponPickupStationsBinding(
                root = rootView,
                addressRecyclerView = rootView
            )
        }
    }
}
