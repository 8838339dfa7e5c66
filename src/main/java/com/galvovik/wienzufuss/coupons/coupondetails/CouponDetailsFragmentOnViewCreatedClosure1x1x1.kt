package com.galvovik.wienzufuss.coupons.coupondetails

import com.galvovik.wienzufuss.utils.share
import com.galvovik.wienzufuss.core.model.coupons.VoucherType
import com.galvovik.wienzufuss.main.MainAppBar

/** Shares a link to the shown voucher when the app bar's share action is triggered. */
internal class CouponDetailsFragmentOnViewCreatedClosure1x1x1(private val fragment: CouponDetailsFragment) : suspend (MainAppBar.MainAppBarEvent) -> Unit {
    public override suspend fun invoke(event: MainAppBar.MainAppBarEvent) {
        if (event !is MainAppBar.MainAppBarEvent.Share) return
        val voucherDetails = fragment.viewModel.currentState.couponAndUser?.voucherDetails?: return
        val shareUrl = "https://" + fragment.resources.getString(2132017308) + fragment.resources.getString(2132017312) + "?id=" + voucherDetails.id
        val shareText = when(voucherDetails.type) {
            VoucherType.Donation -> fragment.getString(2132018550,voucherDetails.requiredSteps.toString())
            else -> fragment.getString(2132018549,voucherDetails.requiredSteps.toString(),voucherDetails.name)
        }
        val message = shareText + " " + shareUrl
        val context = fragment.requireContext()
        share(context, message, fragment.binding.mainLayout)
    }
}
