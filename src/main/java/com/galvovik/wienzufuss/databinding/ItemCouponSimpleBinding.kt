/*
 * Wraps a layout whose root is a lone TextView. bind only casts, so any other root type throws
 * ClassCastException.
 */
package com.galvovik.wienzufuss.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.galvovik.wienzufuss.R

class ItemCouponSimpleBinding(
    private val root: TextView,
) : ViewBinding {
    override fun getRoot(): TextView = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemCouponSimpleBinding {
            val view = inflater.inflate(R.layout.item_coupon_simple, parent, false)
            // The view is inflated detached and added here only when asked. With a null parent
            // nothing is added, even if attachToParent is true.
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        fun bind(view: View): ItemCouponSimpleBinding {
            val rootView = view as TextView
            return ItemCouponSimpleBinding(
                root = rootView
            )
        }
    }
}
