/*
 * Holds the regular include's root plus ten views that CouponDetailsFragmentViewBinder fills
 * positionally; with seven TextViews in a row, a reordering here compiles yet mismatches fields
 * unless that call is changed to match.
 */
package com.galvovik.wienzufuss.databinding

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

/** The include details_regular of fragment_coupon_details, bound by CouponDetailsFragmentViewBinder. */
class DetailsRegularBinding(
    private val root: ConstraintLayout,
    val btnAdditionalAddresses: MaterialButton,
    val buttonConfirm: MaterialButton,
    val couponBlockedArea: ConstraintLayout,
    val couponNotRedeemableText: TextView,
    val tvInfoSectionCouponValue: TextView,
    val tvInfoSectionPlaceValue: TextView,
    val tvInfoSectionPlaceValueHeader: TextView,
    val tvInfoSectionRemainingCouponsValue: TextView,
    val tvInfoSectionStepCostValue: TextView,
    val tvInfoSectionUsableStepsValue: TextView,
) : ViewBinding {
    /**
     * Returns the include's ConstraintLayout, narrowing ViewBinding's View return type.
     */
    override fun getRoot(): ConstraintLayout = root
}
