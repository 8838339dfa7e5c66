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

import app.ui.binding.CouponSuccessBinding
import app.ui.binding.DonationExpiredBinding
import databinding.FragmentCouponDetailsBinding
import app.ui.binding.RegularDetailsBinding

import kotlin.jvm.internal.l_2

/** Binds the coupon details layout, throwing on the first required view that is missing. */
internal object CouponDetailsFragmentBindingClosure2 : (View) -> FragmentCouponDetailsBinding {
    public override fun invoke(view: View): FragmentCouponDetailsBinding {
        val donationExpiredRoot = l_2.n(view, R.id.detailsDonationExpired)?:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.detailsDonationExpired)))
        val ivCopyIban = l_2.n(donationExpiredRoot, R.id.ivCopyIban) as ImageView??:
                            throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.ivCopyIban)))
        val ivCopyReciever = l_2.n(donationExpiredRoot, R.id.ivCopyReciever) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.ivCopyReciever)))
        l_2.n(donationExpiredRoot, R.id.tvExpiredText) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.tvExpiredText)))
        val tvIban = l_2.n(donationExpiredRoot, R.id.tvIban) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.tvIban)))
        val tvRecieverName = l_2.n(donationExpiredRoot, R.id.tvRecieverName) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.tvRecieverName)))
        l_2.n(donationExpiredRoot, R.id.vIbanBackground)?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.vIbanBackground)))
        l_2.n(donationExpiredRoot, R.id.vRecieverBackground)?: throw NullPointerException("Missing required view with ID: ".plus(donationExpiredRoot.resources.getResourceName(R.id.vRecieverBackground)))
        val donationExpired = DonationExpiredBinding(donationExpiredRoot as ConstraintLayout, ivCopyIban, ivCopyReciever, tvIban, tvRecieverName)
        val regularRoot = l_2.n(view, R.id.detailsRegular)?:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.detailsRegular)))
        l_2.n(regularRoot, R.id.barrier_bottomInfo) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_bottomInfo)))
        l_2.n(regularRoot, R.id.barrier_linebreak) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_linebreak)))
        l_2.n(regularRoot, R.id.barrier_place) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_place)))
        l_2.n(regularRoot, R.id.barrier_remaining_coupons) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_remaining_coupons)))
        l_2.n(regularRoot, R.id.barrier_steps) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_steps)))
        l_2.n(regularRoot, R.id.barrier_ticket) as Barrier?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.barrier_ticket)))
        val btnAdditionalAddresses = l_2.n(regularRoot, R.id.btnAdditionalAddresses) as MaterialButton?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.btnAdditionalAddresses)))
        val buttonConfirm = l_2.n(regularRoot, R.id.button_confirm) as MaterialButton?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.button_confirm)))
        val couponBlockedArea = l_2.n(regularRoot, R.id.couponBlockedArea) as ConstraintLayout?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.couponBlockedArea)))
        val couponNotRedeemableText = l_2.n(regularRoot, R.id.couponNotRedeemableText) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.couponNotRedeemableText)))
        l_2.n(regularRoot, R.id.icon_bottomInfo) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_bottomInfo)))
        l_2.n(regularRoot, R.id.icon_coupons2) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_coupons2)))
        l_2.n(regularRoot, R.id.icon_place) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_place)))
        l_2.n(regularRoot, R.id.icon_steps) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_steps)))
        l_2.n(regularRoot, R.id.icon_ticket) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_ticket)))
        l_2.n(regularRoot, R.id.icon_usableSteps) as ImageView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.icon_usableSteps)))
        l_2.n(regularRoot, R.id.infoArea_lineBreak) as ConstraintLayout?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.infoArea_lineBreak)))
        l_2.n(regularRoot, R.id.tvInfoSectionBottomInfoMessage) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionBottomInfoMessage)))
        l_2.n(regularRoot, R.id.tvInfoSectionCouponTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionCouponTitle)))
        val tvInfoSectionCouponValue = l_2.n(regularRoot, R.id.tvInfoSectionCouponValue) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionCouponValue)))
        l_2.n(regularRoot, R.id.tvInfoSectionPlaceTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionPlaceTitle)))
        val tvInfoSectionPlaceValue = l_2.n(regularRoot, R.id.tvInfoSectionPlaceValue) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionPlaceValue)))
        val tvInfoSectionPlaceValueHeader = l_2.n(regularRoot, R.id.tvInfoSectionPlaceValueHeader) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionPlaceValueHeader)))
        l_2.n(regularRoot, R.id.tvInfoSectionRemainingCouponsTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionRemainingCouponsTitle)))
        val tvInfoSectionRemainingCouponsValue = l_2.n(regularRoot, R.id.tvInfoSectionRemainingCouponsValue) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionRemainingCouponsValue)))
        l_2.n(regularRoot, R.id.tvInfoSectionStepCostTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionStepCostTitle)))
        val tvInfoSectionStepCostValue = l_2.n(regularRoot, R.id.tvInfoSectionStepCostValue) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionStepCostValue)))
        l_2.n(regularRoot, R.id.tvInfoSectionUsableStepsTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionUsableStepsTitle)))
        val tvInfoSectionUsableStepsValue = l_2.n(regularRoot, R.id.tvInfoSectionUsableStepsValue) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoSectionUsableStepsValue)))
        l_2.n(regularRoot, R.id.tvInfoTitle) as TextView?: throw NullPointerException("Missing required view with ID: ".plus(regularRoot.resources.getResourceName(R.id.tvInfoTitle)))
        val regularDetails = RegularDetailsBinding(regularRoot as ConstraintLayout, btnAdditionalAddresses, buttonConfirm, couponBlockedArea, couponNotRedeemableText, tvInfoSectionCouponValue, tvInfoSectionPlaceValue, tvInfoSectionPlaceValueHeader, tvInfoSectionRemainingCouponsValue, tvInfoSectionStepCostValue, tvInfoSectionUsableStepsValue)
        val ivTopBar = l_2.n(view, R.id.ivTopBar) as ImageView??:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.ivTopBar)))
        val layoutUnauthenticated = CouponSuccessBinding.bind(l_2.n(view, R.id.layoutUnauthenticated)?:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.layoutUnauthenticated))))
        val mainLayout = l_2.n(view, R.id.mainLayout) as LinearLayout??:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.mainLayout)))
        val mainScrollView = l_2.n(view, R.id.mainScrollView) as NestedScrollView??:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.mainScrollView)))
        val swipeRefreshLayout = view as SwipeRefreshLayout
        val tvCouponDescription = l_2.n(view, R.id.tvCouponDescription) as TextView??:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvCouponDescription)))
        val tvCouponTitle = l_2.n(view, R.id.tvCouponTitle) as TextView??:throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.tvCouponTitle)))
        return FragmentCouponDetailsBinding(
            donationExpired,
            regularDetails,
            ivTopBar, layoutUnauthenticated, mainLayout, mainScrollView, swipeRefreshLayout, tvCouponDescription, tvCouponTitle)
    }
}
