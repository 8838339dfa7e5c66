/*
 * Draws one voucher-details state into the fragment's views. It sets the header image, title and
 * markdown description, then shows either the panel for a used-up donation or the regular info
 * panel. The regular panel holds the pickup place, the counts, the user's steps and the confirm
 * button's enabled state. The state pairs the voucher with an optional user, and whether each of
 * them is null changes the outcome. The scroll view is made visible only after the content is
 * filled, and only when voucher details are present.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import android.view.View
import coil.load
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.coupons.VoucherPickupStationAddressUtil
import com.galvovik.wienzufuss.core.model.coupons.VoucherType
import com.galvovik.wienzufuss.utils.formatInteger

internal class CouponDetailsFragmentCouponRenderer(
    private val fragment: CouponDetailsFragment
) : suspend (CouponDetailsViewModel.CouponAndUser) -> Unit {

    override suspend fun invoke(uiState: CouponDetailsViewModel.CouponAndUser) {
        with(fragment) {
            // With no voucher details nothing is touched, so the scroll view keeps whatever
            // visibility it already had.
            uiState.voucherDetails?.let { vd ->
                binding.ivTopBar.load(vd.headerImageUrl) { allowHardware(false) }
                binding.tvCouponTitle.text = vd.title
                // If markwon is null, the description view is left unset.
                markwon?.setMarkdown(binding.tvCouponDescription, vd.description)

                // A donation whose redeemed count has reached or passed its contingent, e.g. 50 of
                // 50, shows the expired-donation panel with the IBAN and bank account instead of
                // the regular panel. Other voucher types never take this branch, however many have
                // been redeemed.
                if (vd.type == VoucherType.Donation && vd.redeemed >= vd.contingent) {
                    binding.detailsRegular.root.visibility = View.GONE
                    binding.detailsDonationExpired.root.visibility = View.VISIBLE
                    binding.detailsDonationExpired.tvIban.text = getString(R.string.bank_iban) + " " + vd.iban
                    binding.detailsDonationExpired.tvRecieverName.text = vd.bankAccount
                } else {
                    binding.detailsDonationExpired.root.visibility = View.GONE
                    binding.detailsRegular.root.visibility = View.VISIBLE

                    binding.detailsRegular.tvInfoSectionCouponValue.text = vd.name
                    binding.detailsRegular.tvInfoSectionStepCostValue.text = vd.requiredSteps.formatInteger()

                    // Only the first pickup station is written out. An empty list leaves the place
                    // fields unchanged and hides the extra-addresses button, and a null list hides
                    // the button as well.
                    vd.pickupStations?.let {
                        it.firstOrNull()?.let { mainStation ->
                            binding.detailsRegular.tvInfoSectionPlaceValueHeader.text = mainStation.name
                            binding.detailsRegular.tvInfoSectionPlaceValue.text =
                                VoucherPickupStationAddressUtil.createString(mainStation.address)
                        }

                        if (it.size > 1) {
                            binding.detailsRegular.btnAdditionalAddresses.visibility = View.VISIBLE
                        } else {
                            binding.detailsRegular.btnAdditionalAddresses.visibility = View.GONE
                        }
                    } ?: run {
                        binding.detailsRegular.btnAdditionalAddresses.visibility = View.GONE
                    }

                    // The remaining count is contingent minus redeemed, e.g. 100 - 37 shows 63.
                    binding.detailsRegular.tvInfoSectionRemainingCouponsValue.text = (vd.contingent - vd.redeemed).toString()

                    // A missing user shows 0 usable steps.
                    val points = uiState.user?.points ?: 0

                    binding.detailsRegular.tvInfoSectionUsableStepsValue.text = points.formatInteger()

                    // The checks run in order: an existing redeemed voucher blocks first, then too
                    // few points. With no user neither check blocks, so the button is enabled.
                    if (vd.redeemedVoucher != null) {
                        binding.detailsRegular.buttonConfirm.isEnabled = false
                        binding.detailsRegular.couponBlockedArea.visibility = View.VISIBLE
                        binding.detailsRegular.couponNotRedeemableText.text = getString(R.string.coupon_alreadyredeemed)
                    } else if (uiState.user != null && uiState.user.points < vd.requiredSteps) {
                        binding.detailsRegular.buttonConfirm.isEnabled = false
                        binding.detailsRegular.couponBlockedArea.visibility = View.VISIBLE
                        binding.detailsRegular.couponNotRedeemableText.text = resources.getString(
                            R.string.coupon_notenoughsteps,
                            vd.requiredSteps - uiState.user.points
                        )
                    } else {
                        binding.detailsRegular.buttonConfirm.isEnabled = true
                        binding.detailsRegular.couponBlockedArea.visibility = View.GONE
                    }
                }
                binding.mainScrollView.visibility = View.VISIBLE
            }
        }
    }
}
