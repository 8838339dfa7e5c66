/*
 * Inflates a coupon card for a RecyclerView and collects its three header text views. inflate is
 * the only entry point. It inflates without attaching, casts the root to MaterialCardView, then
 * resolves the description, name and title by ID. It stops with NullPointerException at the first
 * ID it cannot find.
 */
package com.galvovik.wienzufuss.databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBinding

class ItemCouponEventRedeemItemBinding(
    private val root: MaterialCardView,
    val card: MaterialCardView,
    val tvHeaderDescription: TextView,
    val tvHeaderName: TextView,
    val tvHeaderTitle: TextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root

    companion object {
        /**
         * parent is passed only so the inflater can build layout params that suit it. Attaching is
         * left to the RecyclerView, which adds item views itself and cannot add one that already
         * has a parent.
         */
        fun inflate(inflater: LayoutInflater, parent: RecyclerView): ItemCouponEventRedeemItemBinding {
            val rootView = inflater.inflate(R.layout.item_coupon_event_redeem_item, parent, false)
            // The inflated root is the card itself
            val card = rootView as MaterialCardView

            // The lookups run only after the cast above. A root that is not a MaterialCardView
            // therefore fails with ClassCastException before any missing ID is reported.
            val tvHeaderDescriptionId = R.id.header_card_description
            val tvHeaderDescription = ViewBindings.findChildViewById<TextView>(rootView, tvHeaderDescriptionId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvHeaderDescriptionId)}")

            val tvHeaderNameId = R.id.header_card_name
            val tvHeaderName = ViewBindings.findChildViewById<TextView>(rootView, tvHeaderNameId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvHeaderNameId)}")

            val tvHeaderTitleId = R.id.header_card_title
            val tvHeaderTitle = ViewBindings.findChildViewById<TextView>(rootView, tvHeaderTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvHeaderTitleId)}")

            return ItemCouponEventRedeemItemBinding(
                root = card,
                card = card,
                tvHeaderDescription = tvHeaderDescription,
                tvHeaderName = tvHeaderName,
                tvHeaderTitle = tvHeaderTitle
            )
        }
    }
}
