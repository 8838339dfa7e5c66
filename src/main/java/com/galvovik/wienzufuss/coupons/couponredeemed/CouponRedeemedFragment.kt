/*
 * Shows the result of redeeming a coupon. Once the view exists, it puts the main app bar into its
 * toolbar state with loading on. It then collects the view model's state flow to fill the bottom
 * message and switch between success and error views, and collects its effects to choose an error
 * text. The end button reads the view model's current state at click time, so its action follows
 * whatever result has arrived by then. All collectors run in the view lifecycle scope and stop
 * with the view.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed

import android.os.Bundle
import android.view.View
import com.galvovik.wienzufuss.base.ui.showError
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.coupons.couponredeemed.CouponRedeemedViewModel.Effect
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.databinding.FragmentCouponRedeemedBinding
import com.galvovik.wienzufuss.main.findMainAppBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks

class CouponRedeemedFragment : BaseFragment(R.layout.fragment_coupon_redeemed) {

    private val binding by viewBinding(FragmentCouponRedeemedBinding::bind)

    /**
     * Resolved on first use, which happens only inside the click handler after the view exists.
     */
    val navController by lazy { findNavController() }

    private val viewModel: CouponRedeemedViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each flow below is launched as a child of this coroutine, so all of them are cancelled
        // together when the view is destroyed and never write to a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.let {
                it.applyState(MainAppBarConfig.TOOLBAR)
                // Loading stays on until the redeemed collector below sees a non-null value.
                it.setLoading(true)
            }

            /* Listen to bottom message */
            viewModel.stateFlow
                .mapNotNull { it.redeemedText }
                .distinctUntilChanged()
                .onEach { text ->
                    binding.bottomMessage.text = text
                }
                .launchIn(this)

            /* On end clicked */
            binding.btnEnd
                .clicks()
                .onEach {
                    // Comparing with true treats null, meaning no result yet, the same as false. A
                    // click before any result therefore navigates up.
                    if (viewModel.currentState.redeemed == true) {
                        // A null flag also means no popup, so the user goes straight to the main
                        // screen.
                        if (viewModel.currentState.shouldShowFeedbackPopup == true) {
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.success_voucher_review_title)
                                .setMessage(R.string.success_voucher_review_text)
                                .setPositiveButton(
                                    R.string.success_voucher_review_feedback,
                                    RedeemedFeedbackClickListener(this@CouponRedeemedFragment)
                                )
                                .setNegativeButton(
                                    R.string.success_voucher_review_rate,
                                    ReviewClickListener(this@CouponRedeemedFragment)
                                )
                                .setNeutralButton(
                                    resources.getString(R.string.success_voucher_review_back),
                                    RedeemedMainClickListener(this@CouponRedeemedFragment)
                                )
                                .show()
                        } else {
                            navController.navigate(R.id.action_redeemed_to_main)
                        }
                    } else {
                        // On failure the button is labelled retry, and going up returns the user
                        // to the previous screen to try again.
                        navController.navigateUp()
                    }
                }
                .launchIn(this)

            /* Show success or error views */
            viewModel.stateFlow
                .mapNotNull { it.redeemed }
                .distinctUntilChanged()
                .onEach { redeemed ->
                    binding.groupSuccess.isVisible = redeemed
                    // The error view starts empty here; its text comes from an Error effect
                    // collected further down.
                    binding.tvError.isVisible = !redeemed
                    with(binding.btnEnd) {
                        isVisible = true
                        // For example, redeemed = false shows the error view and labels the button
                        // with the retry text.
                        text = getString(if (redeemed) R.string.success_voucher_end else R.string.success_voucher_retry)
                    }
                    // This is the only place loading is cleared, so it stays on while redeemed
                    // remains null.
                    findMainAppBar()?.setLoading(false)
                }
                .launchIn(this)

            viewModel.effects
                .onEach { effect ->
                    when (effect) {
                        is Effect.Error -> {
                            // Known voucher failures become a specific text in the error view. The
                            // two out-of-stock cases share one message, and any other throwable
                            // goes to showError instead.
                            when (val t = effect.throwable) {
                                is WienZuFussApiException.VoucherAlreadyRedeemed -> binding.tvError.setText(
                                    R.string.success_voucher_error_already_redeemed
                                )
                                is WienZuFussApiException.VoucherCodesOutOfStock,
                                is WienZuFussApiException.VoucherOutOfStock -> binding.tvError.setText(
                                    R.string.success_voucher_error_out_of_stock
                                )
                                is WienZuFussApiException.VoucherInvalidCode -> binding.tvError.setText(
                                    R.string.success_voucher_error_invalid_code
                                )
                                else -> showError(t)
                            }
                        }
                    }
                }
                .launchIn(this)
        }
    }
}
