/*
 * Runs the gastronomy coupon redemption screen by turning view events into flows, all started once
 * the view is created. Pin text edits clear the input's error state and feed the view model's
 * dispatch. QR button clicks become navigation targets. Pin submit clicks, filtered together with
 * this fragment, open a confirmation dialog. The view model's Redeemed effect moves the screen on
 * to the success destination.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentCouponGastronomyRedeemBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.textChanges

/**
 * Presents the Gastronomy Coupon Redemption screen.
 *
 * Accepts PIN input as well as QR code input.
 */
class CouponGastronomyRedeemFragment : BaseFragment(R.layout.fragment_coupon_gastronomy_redeem) {

    /**
     * Resolved through Koin's viewModel delegate. It is public, so the flow and listener helpers
     * that receive this fragment can reach it.
     */
    val viewModel: CouponGastronomyRedeemViewModel by viewModel()
    /**
     * Lazy, so the nav host lookup runs on first navigation rather than at construction, when no
     * host is attached yet.
     */
    private val navController by lazy { findNavController() }
    internal val binding by viewBinding(FragmentCouponGastronomyRedeemBinding::bind)

    /**
     * The app bar setup and all collectors share one coroutine, so each launchIn(this) job is its
     * child and stops with it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to the view lifecycle, so collectors are cancelled when the view is destroyed and
        // never touch a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // With no main app bar found, the toolbar setup is skipped, but the input flows are
            // still wired.
            findMainAppBar()?.apply {
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                setTitle(getString(R.string.bnv_coupons))
            }

            // Typed pin text, without the initial value, mapped to view model actions
            CouponGastronomyRedeemFragmentSubmitPinFlow(
                binding
                    .pinInputField
                    .textChanges()
                    .skipInitialValue()
                    .onEach { binding.pinInput.isErrorEnabled = false }
            )
                .onEach(viewModel::dispatch)
                .launchIn(this)

            // QR button clicks mapped to navigation directions
            CouponGastronomyRedeemFragmentQrScannerDirectionsFlow(
                binding
                    .btnQr
                    .clicks()
            )
                .onEach(navController::navigate)
                .launchIn(this)

            // Pin submit clicks that pass the fragment's check open the confirmation dialog
            CouponGastronomyRedeemFragmentPinSubmitFlow(
                binding
                    .btnPinSubmit
                    .clicks(),
                this@CouponGastronomyRedeemFragment
            )
                .onEach { showConfirmationDialog() }
                .launchIn(this)

            // Only the Redeemed effect exists, so every effect leads to the success screen.
            viewModel
                .effects
                .onEach { effect ->
                    when (effect) {
                        is CouponGastronomyRedeemViewModel.Effect.Redeemed -> {
                            navController.navigate(R.id.action_coupon_redeem_to_success)
                        }
                    }
                }
                .launchIn(this)
        }
    }

    /** Shows the confirmation dialog for redeeming the pin. */
    private fun showConfirmationDialog() {
        // Both buttons dismiss the dialog. Redeeming is left to the positive listener, which gets
        // this fragment.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(resources.getString(R.string.coupon_redemption_code_title))
            .setNegativeButton(resources.getString(R.string.button_cancel), CouponGastronomyRedeemNoOpClickListener())
            .setPositiveButton(
                resources.getString(R.string.button_redeem),
                CouponGastronomyRedeemConfirmClickListener(this)
            )
            .show()
    }
}
