/*
 * Reacts only to Share events: it reads voucher details from the fragment's view model, builds a
 * deep link and a message, then passes both to the share utility along with the fragment's main
 * layout.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.share
import com.galvovik.wienzufuss.core.model.coupons.VoucherType
import com.galvovik.wienzufuss.main.MainAppBar

/** Shares a link to the shown voucher when the app bar's share action is triggered. */
internal class CouponDetailsFragmentShareHandler(private val fragment: CouponDetailsFragment) : suspend (MainAppBar.MainAppBarEvent) -> Unit {
    public override suspend fun invoke(event: MainAppBar.MainAppBarEvent) {
        if (event !is MainAppBar.MainAppBarEvent.Share) return
        // If no voucher details are loaded, the event is ignored and nothing is shared.
        val voucherDetails = fragment.viewModel.currentState.couponAndUser?.voucherDetails?: return
        // No separators are added between the host, the prefix and the query, so those string
        // resources must supply any slashes.
        val shareUrl = "https://" + fragment.resources.getString(R.string.deeplink_host) + fragment.resources.getString(R.string.deeplink_prefix_voucher) + "?id=" + voucherDetails.id
        val shareText = when(voucherDetails.type) {
            // Donation text gets only the step count; every other type also gets the voucher name.
            VoucherType.Donation -> fragment.getString(R.string.share_voucher_donation, voucherDetails.requiredSteps.toString())
            else -> fragment.getString(R.string.share_voucher, voucherDetails.requiredSteps.toString(),voucherDetails.name)
        }
        val message = shareText + " " + shareUrl
        val context = fragment.requireContext()
        share(context, message, fragment.binding.mainLayout)
    }
}
