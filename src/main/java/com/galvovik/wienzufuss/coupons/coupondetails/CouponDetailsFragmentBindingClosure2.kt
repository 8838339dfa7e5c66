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
internal object CouponDetailsFragmentBindingClosure2 : (View) -> FragmentCouponDetailsBinding {
    public override fun invoke(view: View): FragmentCouponDetailsBinding {
        val donationExpiredRoot = ViewBindings.findChildViewById<View>(view, R.id.detailsDonationExpired)?:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.detailsDonationExpired)))
        val ivCopyIban = ViewBindings.findChildViewById<View>(donationExpiredRoot, R.id.ivCopyIban) as ImageView??:
                            throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.ivCopyIban)))
        val ivCopyReciever = ViewBindings.findChildViewById<View>(donationExpiredRoot, R.id.ivCopyReciever) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.ivCopyReciever)))
        ViewBindings.findChildViewById<View>(donationExpiredRoot, R.id.tvExpiredText) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.tvExpiredText)))
        val tvIban = ViewBindings.findChildViewById<View>(donationExpiredRoot, R.id.tvIban) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.tvIban)))
        val tvRecieverName = ViewBindings.findChildViewById<View>(donationExpiredRoot, R.id.tvRecieverName) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.tvRecieverName)))
        ViewBindings.findChildViewById<View>(donationExpiredRoot, R.id.vIbanBackground)?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.vIbanBackground)))
        ViewBindings.findChildViewById<View>(donationExpiredRoot, R.id.vRecieverBackground)?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.vRecieverBackground)))
        val donationExpired = DetailsDonationExpiredBinding(donationExpiredRoot as ConstraintLayout, ivCopyIban, ivCopyReciever, tvIban, tvRecieverName)
        val regularRoot = ViewBindings.findChildViewById<View>(view, R.id.detailsRegular)?:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.detailsRegular)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.barrier_bottomInfo) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_bottomInfo)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.barrier_linebreak) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_linebreak)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.barrier_place) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_place)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.barrier_remaining_coupons) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_remaining_coupons)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.barrier_steps) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_steps)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.barrier_ticket) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_ticket)))
        val btnAdditionalAddresses = ViewBindings.findChildViewById<View>(regularRoot, R.id.btnAdditionalAddresses) as MaterialButton?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.btnAdditionalAddresses)))
        val buttonConfirm = ViewBindings.findChildViewById<View>(regularRoot, R.id.button_confirm) as MaterialButton?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.button_confirm)))
        val couponBlockedArea = ViewBindings.findChildViewById<View>(regularRoot, R.id.couponBlockedArea) as ConstraintLayout?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.couponBlockedArea)))
        val couponNotRedeemableText = ViewBindings.findChildViewById<View>(regularRoot, R.id.couponNotRedeemableText) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.couponNotRedeemableText)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.icon_bottomInfo) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_bottomInfo)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.icon_coupons2) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_coupons2)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.icon_place) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_place)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.icon_steps) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_steps)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.icon_ticket) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_ticket)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.icon_usableSteps) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_usableSteps)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.infoArea_lineBreak) as ConstraintLayout?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.infoArea_lineBreak)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionBottomInfoMessage) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionBottomInfoMessage)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionCouponTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionCouponTitle)))
        val tvInfoSectionCouponValue = ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionCouponValue) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionCouponValue)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionPlaceTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionPlaceTitle)))
        val tvInfoSectionPlaceValue = ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionPlaceValue) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionPlaceValue)))
        val tvInfoSectionPlaceValueHeader = ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionPlaceValueHeader) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionPlaceValueHeader)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionRemainingCouponsTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionRemainingCouponsTitle)))
        val tvInfoSectionRemainingCouponsValue = ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionRemainingCouponsValue) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionRemainingCouponsValue)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionStepCostTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionStepCostTitle)))
        val tvInfoSectionStepCostValue = ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionStepCostValue) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionStepCostValue)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionUsableStepsTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionUsableStepsTitle)))
        val tvInfoSectionUsableStepsValue = ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoSectionUsableStepsValue) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionUsableStepsValue)))
        ViewBindings.findChildViewById<View>(regularRoot, R.id.tvInfoTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoTitle)))
        val regularDetails = DetailsRegularBinding(regularRoot as ConstraintLayout, btnAdditionalAddresses, buttonConfirm, couponBlockedArea, couponNotRedeemableText, tvInfoSectionCouponValue, tvInfoSectionPlaceValue, tvInfoSectionPlaceValueHeader, tvInfoSectionRemainingCouponsValue, tvInfoSectionStepCostValue, tvInfoSectionUsableStepsValue)
        val ivTopBar = ViewBindings.findChildViewById<View>(view, R.id.ivTopBar) as ImageView??:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivTopBar)))
        val layoutUnauthenticated = LayoutUnauthenticatedBinding.bind(ViewBindings.findChildViewById<View>(view, R.id.layoutUnauthenticated)?:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.layoutUnauthenticated))))
        val mainLayout = ViewBindings.findChildViewById<View>(view, R.id.mainLayout) as LinearLayout??:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.mainLayout)))
        val mainScrollView = ViewBindings.findChildViewById<View>(view, R.id.mainScrollView) as NestedScrollView??:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.mainScrollView)))
        val swipeRefreshLayout = view as SwipeRefreshLayout
        val tvCouponDescription = ViewBindings.findChildViewById<View>(view, R.id.tvCouponDescription) as TextView??:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvCouponDescription)))
        val tvCouponTitle = ViewBindings.findChildViewById<View>(view, R.id.tvCouponTitle) as TextView??:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvCouponTitle)))
        return FragmentCouponDetailsBinding(
            donationExpired,
            regularDetails,
            ivTopBar, layoutUnauthenticated, mainLayout, mainScrollView, swipeRefreshLayout, tvCouponDescription, tvCouponTitle)
    }
}
