/*
 * Builds FragmentCouponDetailsBinding from an inflated coupon details view, and as a (View) ->
 * binding function it can be passed wherever such a factory is expected. It binds the
 * donation-expired include first, then the regular include, then the top-level views, and casts
 * the root last. Many ids are looked up only to prove they exist and their views are dropped, so
 * the layout must keep them although no binding exposes them. Ids are checked in source order, so
 * when several are missing the error names the earliest one.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galvovik.wienzufuss.R
import com.google.android.material.button.MaterialButton

import com.galvovik.wienzufuss.databinding.LayoutUnauthenticatedBinding
import com.galvovik.wienzufuss.databinding.DetailsDonationExpiredBinding
import com.galvovik.wienzufuss.databinding.FragmentCouponDetailsBinding
import com.galvovik.wienzufuss.databinding.DetailsRegularBinding

import androidx.viewbinding.ViewBindings

/** Binds the coupon details layout, throwing on the first required view that is missing. */
internal object CouponDetailsFragmentViewBinder : (View) -> FragmentCouponDetailsBinding {
    /**
     * view must be the SwipeRefreshLayout root of the coupon details layout; a root of another
     * type passes every lookup and only fails with ClassCastException at the cast near the end.
     */
    public override fun invoke(view: View): FragmentCouponDetailsBinding {
        // findChildViewById searches below the given view, not the view itself. The message uses
        // getResourceName, which gives the package:type/entry form, for example
        // com.galvovik.wienzufuss:id/detailsDonationExpired.
        val donationExpiredRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.detailsDonationExpired) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.detailsDonationExpired)))
        // From here on the search starts at donationExpiredRoot, so these ids count as present
        // only inside that include; the same id placed elsewhere in the fragment still throws.
        val ivCopyIban = ViewBindings.findChildViewById<ImageView>(donationExpiredRoot, R.id.ivCopyIban) ?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.ivCopyIban)))
        val ivCopyReciever = ViewBindings.findChildViewById<ImageView>(donationExpiredRoot, R.id.ivCopyReciever) ?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.ivCopyReciever)))
        // Checked for presence only; the TextView is not kept, so a missing tvExpiredText fails
        // the whole bind although DetailsDonationExpiredBinding has no field for it.
        ViewBindings.findChildViewById<TextView>(donationExpiredRoot, R.id.tvExpiredText) ?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.tvExpiredText)))
        val tvIban = ViewBindings.findChildViewById<TextView>(donationExpiredRoot, R.id.tvIban) ?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.tvIban)))
        val tvRecieverName = ViewBindings.findChildViewById<TextView>(donationExpiredRoot, R.id.tvRecieverName) ?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.tvRecieverName)))
        // The two background views are looked up as plain View, so any view type with these ids
        // passes.
        ViewBindings.findChildViewById<View>(donationExpiredRoot, R.id.vIbanBackground) ?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.vIbanBackground)))
        ViewBindings.findChildViewById<View>(donationExpiredRoot, R.id.vRecieverBackground) ?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.vRecieverBackground)))
        // Arguments are positional in the order root, ivCopyIban, ivCopyReciever, tvIban,
        // tvRecieverName; swapping the two image views or the two text views still compiles but
        // wires the wrong view to each field.
        val donationExpired = DetailsDonationExpiredBinding(donationExpiredRoot, ivCopyIban, ivCopyReciever, tvIban, tvRecieverName)
        // The regular include is found from the fragment root like the donation-expired one, and
        // its children are searched from regularRoot onward.
        val regularRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.detailsRegular) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.detailsRegular)))
        // The six barriers are presence checks only; none reaches DetailsRegularBinding.
        ViewBindings.findChildViewById<Barrier>(regularRoot, R.id.barrier_bottomInfo) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_bottomInfo)))
        ViewBindings.findChildViewById<Barrier>(regularRoot, R.id.barrier_linebreak) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_linebreak)))
        ViewBindings.findChildViewById<Barrier>(regularRoot, R.id.barrier_place) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_place)))
        ViewBindings.findChildViewById<Barrier>(regularRoot, R.id.barrier_remaining_coupons) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_remaining_coupons)))
        ViewBindings.findChildViewById<Barrier>(regularRoot, R.id.barrier_steps) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_steps)))
        ViewBindings.findChildViewById<Barrier>(regularRoot, R.id.barrier_ticket) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_ticket)))
        // The four controls from here on are kept and passed to DetailsRegularBinding in this same
        // order.
        val btnAdditionalAddresses = ViewBindings.findChildViewById<MaterialButton>(regularRoot, R.id.btnAdditionalAddresses) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.btnAdditionalAddresses)))
        val buttonConfirm = ViewBindings.findChildViewById<MaterialButton>(regularRoot, R.id.button_confirm) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.button_confirm)))
        val couponBlockedArea = ViewBindings.findChildViewById<ConstraintLayout>(regularRoot, R.id.couponBlockedArea) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.couponBlockedArea)))
        val couponNotRedeemableText = ViewBindings.findChildViewById<TextView>(regularRoot, R.id.couponNotRedeemableText) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.couponNotRedeemableText)))
        // From here to tvInfoTitle, icons, the line-break area and the title texts are checked and
        // dropped, while each text whose name ends in Value or ValueHeader is kept for the
        // binding.
        ViewBindings.findChildViewById<ImageView>(regularRoot, R.id.icon_bottomInfo) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_bottomInfo)))
        ViewBindings.findChildViewById<ImageView>(regularRoot, R.id.icon_coupons2) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_coupons2)))
        ViewBindings.findChildViewById<ImageView>(regularRoot, R.id.icon_place) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_place)))
        ViewBindings.findChildViewById<ImageView>(regularRoot, R.id.icon_steps) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_steps)))
        ViewBindings.findChildViewById<ImageView>(regularRoot, R.id.icon_ticket) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_ticket)))
        ViewBindings.findChildViewById<ImageView>(regularRoot, R.id.icon_usableSteps) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_usableSteps)))
        ViewBindings.findChildViewById<ConstraintLayout>(regularRoot, R.id.infoArea_lineBreak) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.infoArea_lineBreak)))
        ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionBottomInfoMessage) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionBottomInfoMessage)))
        ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionCouponTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionCouponTitle)))
        // Each kept value text is checked after its title, so when both are missing the title is
        // the one reported.
        val tvInfoSectionCouponValue = ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionCouponValue) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionCouponValue)))
        ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionPlaceTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionPlaceTitle)))
        val tvInfoSectionPlaceValue = ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionPlaceValue) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionPlaceValue)))
        val tvInfoSectionPlaceValueHeader = ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionPlaceValueHeader) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionPlaceValueHeader)))
        ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionRemainingCouponsTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionRemainingCouponsTitle)))
        val tvInfoSectionRemainingCouponsValue = ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionRemainingCouponsValue) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionRemainingCouponsValue)))
        ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionStepCostTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionStepCostTitle)))
        val tvInfoSectionStepCostValue = ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionStepCostValue) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionStepCostValue)))
        ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionUsableStepsTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionUsableStepsTitle)))
        val tvInfoSectionUsableStepsValue = ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoSectionUsableStepsValue) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionUsableStepsValue)))
        // tvInfoTitle is the last check inside the regular include, so its absence is reported
        // only when every earlier id was found.
        ViewBindings.findChildViewById<TextView>(regularRoot, R.id.tvInfoTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoTitle)))
        // Eleven positional arguments, seven of them TextViews in a row; exchanging, say,
        // tvInfoSectionStepCostValue and tvInfoSectionUsableStepsValue compiles and shows step
        // cost where usable steps belong.
        val regularDetails = DetailsRegularBinding(regularRoot, btnAdditionalAddresses, buttonConfirm, couponBlockedArea, couponNotRedeemableText, tvInfoSectionCouponValue, tvInfoSectionPlaceValue, tvInfoSectionPlaceValueHeader, tvInfoSectionRemainingCouponsValue, tvInfoSectionStepCostValue, tvInfoSectionUsableStepsValue)
        // The remaining views are searched from the fragment root again, not from either include.
        val ivTopBar = ViewBindings.findChildViewById<ImageView>(view, R.id.ivTopBar) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivTopBar)))
        // The found view is handed to LayoutUnauthenticatedBinding.bind, which builds the nested
        // binding from it; the presence check here covers only the include's own id.
        val layoutUnauthenticated = LayoutUnauthenticatedBinding.bind(ViewBindings.findChildViewById<View>(view, R.id.layoutUnauthenticated) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.layoutUnauthenticated))))
        // mainLayout and mainScrollView are both required, and the scroll view is located on its
        // own, not through mainLayout.
        val mainLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.mainLayout) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.mainLayout)))
        val mainScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.mainScrollView) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.mainScrollView)))
        // No lookup for the root: the view itself is cast, as findChildViewById never returns the
        // view it starts from.
        val swipeRefreshLayout = view as SwipeRefreshLayout
        // The two coupon texts are found last, after the root cast, so a wrong root type is
        // reported before a missing text.
        val tvCouponDescription = ViewBindings.findChildViewById<TextView>(view, R.id.tvCouponDescription) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvCouponDescription)))
        val tvCouponTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvCouponTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvCouponTitle)))
        // Arguments are positional and must follow FragmentCouponDetailsBinding's constructor: the
        // two include bindings first, then the top-level views.
        return FragmentCouponDetailsBinding(
            donationExpired,
            regularDetails,
            ivTopBar, layoutUnauthenticated, mainLayout, mainScrollView, swipeRefreshLayout, tvCouponDescription, tvCouponTitle)
    }
}
