/*
 * Inflates a coupon overview card for a RecyclerView and binds its image, title and description.
 * The root is cast to MaterialCardView first. Each child ID is then resolved in turn, and the
 * first missing one ends the call with NullPointerException. The header IDs differ from the redeem
 * card's, so the two layouts cannot share a binding.
 */
package com.galvovik.wienzufuss.databinding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galvovik.wienzufuss.R
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBinding

class ItemCouponOverviewItemBinding(
    private val root: MaterialCardView,
    val card: MaterialCardView,
    val ivCouponImage: ImageView,
    val tvCouponDescription: TextView,
    val tvCouponTitle: TextView,
) : ViewBinding {
    override fun getRoot(): MaterialCardView = root

    companion object {
        /**
         * Inflates with attachToRoot false: the parent supplies layout params, and the
         * RecyclerView later adds the row itself.
         */
        fun inflate(inflater: LayoutInflater, parent: RecyclerView): ItemCouponOverviewItemBinding {
            val rootView = inflater.inflate(R.layout.item_coupon_overview_item, parent, false)
            // The inflated root is the card itself
            val card = rootView as MaterialCardView

            // For example, a layout without ivCouponImage throws with a message ending in
            // "id/ivCouponImage", and the description and title are never looked up.
            val ivCouponImageId = R.id.ivCouponImage
            val ivCouponImage = ViewBindings.findChildViewById<ImageView>(rootView, ivCouponImageId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(ivCouponImageId)}")

            val tvCouponDescriptionId = R.id.tvCouponDescription
            val tvCouponDescription = ViewBindings.findChildViewById<TextView>(rootView, tvCouponDescriptionId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvCouponDescriptionId)}")

            val tvCouponTitleId = R.id.tvCouponTitle
            val tvCouponTitle = ViewBindings.findChildViewById<TextView>(rootView, tvCouponTitleId)
                ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(tvCouponTitleId)}")

            return ItemCouponOverviewItemBinding(
                root = card,
                card = card,
                ivCouponImage = ivCouponImage,
                tvCouponDescription = tvCouponDescription,
                tvCouponTitle = tvCouponTitle
            )
        }
    }
}
