package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.emoji2.text.m_2

import com.galvovik.wienzufuss.core.model.coupons.VoucherType
import com.galvovik.wienzufuss.main.MainAppBar
import com.google.android.play.core.assetpacks.u0_2

/** Shares a link to the shown voucher when the app bar's share action is triggered. */
internal class CouponDetailsFragmentOnViewCreatedClosure1x1x1(private val fragment: CouponDetailsFragment) : suspend (MainAppBar.MainAppBarEvent) -> Unit {
    public override suspend fun invoke(event: MainAppBar.MainAppBarEvent) {
        if (event !is MainAppBar.MainAppBarEvent.Share) return
        val voucherDetails = fragment.viewModel.getCurrentState().couponAndUser?.voucherDetails?: return
        val shareUrl = "https://" + fragment.resources.getString(2132017308) + fragment.resources.getString(2132017312) + "?id=" + voucherDetails.id
        val shareText = when(voucherDetails.type) {
            VoucherType.Donation -> fragment.getString(2132018550,voucherDetails.requiredSteps.toString())
            else -> fragment.getString(2132018549,voucherDetails.requiredSteps.toString(),voucherDetails.name)
        }
        val message = m_2.b(shareText, " ", shareUrl)
        val context = fragment.requireContext()
        u0_2.L(context, message, fragment.binding.mainLayout)
    }
}
