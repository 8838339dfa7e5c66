/*
 * Handles a press of the confirm button for a voucher, deciding from the fragment's current
 * view-model state and the voucher's type what happens next. An anonymous user gets the
 * unauthenticated layout in place of the details scroll view. A signed-in user is sent to a redeem
 * screen for gastronomy and event vouchers, or is asked to confirm a donation in a dialog. All UI
 * access goes through the fragment passed in, so it must be invoked while that fragment's view and
 * binding exist.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.coupons.VoucherDetails
import com.galvovik.wienzufuss.core.model.coupons.VoucherType
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class CouponDetailsFragmentConfirmClickHandler(
    private val fragment: CouponDetailsFragment
) : suspend (VoucherDetails) -> Unit {

    override suspend fun invoke(voucherDetails: VoucherDetails) {
        with(fragment) {
            // The flag is read when the click is handled, not when the details were drawn. For
            // anonymous users, swapping these two layouts is the only effect: no navigation or
            // dialog follows.
            if (viewModel.currentState().anonymousUser) {
                binding.layoutUnauthenticated.root.visibility = View.VISIBLE
                binding.mainScrollView.visibility = View.GONE
            } else {
                // Types other than the three handled below fall through to an empty branch, so the
                // click has no effect for them.
                when (voucherDetails.type) {
                    VoucherType.Gastronomy -> {
                        // ActionOnlyNavDirections carries no arguments, so the redeem screen
                        // receives no voucher data through this navigation.
                        navController.navigate(
                            ActionOnlyNavDirections(R.id.action_gastronomy_details_to_redeem)
                        )
                    }
                    VoucherType.Event -> {
                        navController.navigate(
                            ActionOnlyNavDirections(R.id.action_event_details_to_redeem)
                        )
                    }
                    VoucherType.Donation -> {
                        // Donations are not navigated to directly. The positive button's listener
                        // is given this fragment, while the cancel listener is built without it.
                        MaterialAlertDialogBuilder(requireContext())
                            .setMessage(resources.getString(R.string.coupon_donation_hint))
                            .setNegativeButton(
                                resources.getString(R.string.core_cancel),
                                CouponDetailsDialogClickListener()
                            )
                            .setPositiveButton(
                                resources.getString(R.string.coupon_donation_redeem),
                                RedeemDialogClickListener(this)
                            )
                            .show()
                    }
                    else -> {}
                }
            }
        }
    }
}
