/*
 * Binds a card item, a MaterialCardView root with the TextViews tvTitle and tvDescription, and can
 * also create it. inflate builds the view from item_redeem_address and then goes through bind, so
 * both entry points check the same ids.
 */
package com.galvovik.wienzufuss.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.card.MaterialCardView

class ItemRedeemAddressBinding(
    private val root: MaterialCardView,
    val tvTitle: TextView,
    val tvDescription: TextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemRedeemAddressBinding {
            // Passing false still lets parent supply the layout params without adding the view;
            // the view is added by hand only when asked, and a null parent skips that step.
            val view = inflater.inflate(R.layout.item_redeem_address, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        fun bind(view: View): ItemRedeemAddressBinding {
            val tvTitleId = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, tvTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvTitleId)}")

            val tvDescriptionId = R.id.tvDescription
            val tvDescription = ViewBindings.findChildViewById<TextView>(view, tvDescriptionId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvDescriptionId)}")

            // Throws ClassCastException when the layout's root is not a MaterialCardView.
            val rootView = view as MaterialCardView
            return ItemRedeemAddressBinding(
                root = rootView,
                tvTitle = tvTitle,
                tvDescription = tvDescription
            )
        }
    }
}
