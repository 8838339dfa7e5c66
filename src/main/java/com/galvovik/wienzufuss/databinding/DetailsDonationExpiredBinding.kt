/*
 * Holds the donation-expired include's root and four views that CouponDetailsFragmentViewBinder
 * passes positionally, so reordering these same-typed parameters rewires fields unless that call
 * changes too.
 */
package com.galvovik.wienzufuss.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The include details_donation_expired of fragment_coupon_details, bound by CouponDetailsFragmentViewBinder. */
class DetailsDonationExpiredBinding(
    private val root: ConstraintLayout,
    val ivCopyIban: ImageView,
    val ivCopyReciever: ImageView,
    val tvIban: TextView,
    val tvRecieverName: TextView,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type to ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = root
}
