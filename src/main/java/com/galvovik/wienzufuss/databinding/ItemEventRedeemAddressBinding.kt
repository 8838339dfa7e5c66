/*
 * Binds a MaterialCardView holding a title, a name, a description and an icon. inflate creates the
 * card and delegates to bind, which also works on a view inflated elsewhere. bind resolves the
 * four children before casting the root, so a missing child is reported ahead of a wrong root
 * type.
 */
package com.galvovik.wienzufuss.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.card.MaterialCardView

class ItemEventRedeemAddressBinding(
    private val root: MaterialCardView,
    val card: MaterialCardView,
    val tvHeaderTitle: TextView,
    val tvHeaderName: TextView,
    val tvHeaderDescription: TextView,
    val icon: ImageView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root

    companion object {
        /**
         * Inflates with parent but attachToRoot false, so layout params come from parent. It then
         * adds the view itself when attachToParent is true and parent is non-null. With a false
         * flag, attaching is left to the caller.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemEventRedeemAddressBinding {
            val view = inflater.inflate(R.layout.item_event_redeem_address, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /**
         * Uses the same header IDs as the coupon redeem card: header_card_title, header_card_name
         * and header_card_description. Each layout bound here must keep those IDs.
         */
        fun bind(view: View): ItemEventRedeemAddressBinding {
            val tvHeaderTitleId = R.id.header_card_title
            val tvHeaderTitle = ViewBindings.findChildViewById<TextView>(view, tvHeaderTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvHeaderTitleId)}")

            val tvHeaderNameId = R.id.header_card_name
            val tvHeaderName = ViewBindings.findChildViewById<TextView>(view, tvHeaderNameId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvHeaderNameId)}")

            val tvHeaderDescriptionId = R.id.header_card_description
            val tvHeaderDescription = ViewBindings.findChildViewById<TextView>(view, tvHeaderDescriptionId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(tvHeaderDescriptionId)}")

            val iconId = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, iconId)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(iconId)}")

            // root and card receive this one instance.
            val rootView = view as MaterialCardView
            return ItemEventRedeemAddressBinding(
                root = rootView,
                card = rootView,
                tvHeaderTitle = tvHeaderTitle,
                tvHeaderName = tvHeaderName,
                tvHeaderDescription = tvHeaderDescription,
                icon = icon
            )
        }
    }
}
