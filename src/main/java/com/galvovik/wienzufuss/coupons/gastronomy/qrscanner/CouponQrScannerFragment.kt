/*
 * Hosts a camera barcode scanner for gastronomy coupons and reacts to one-shot effects from the
 * view model. When the view is created, a coroutine in the view lifecycle scope sets up the app
 * bar and checks camera permission. Only if permission is granted does it start a single decode,
 * restricted to Aztec and QR formats, and hand results to a callbacks object. It then collects
 * effects, which open a two-button dialog, show a toast and go back, or navigate to the success
 * screen. Scanner pause and resume follow the fragment's own lifecycle.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.qrscanner

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.showToast
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.core.model.permissions.PermissionState
import com.galvovik.wienzufuss.databinding.FragmentCouponQrscannerBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.permissions.PermissionChecker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponQrScannerFragment :
    BaseFragment(contentLayoutId = R.layout.fragment_coupon_qrscanner) {
    private val binding by viewBinding(binder = FragmentCouponQrscannerBinding::bind)
    val navController by lazy { findNavController() }
    val viewModel by viewModel<CouponQrScannerViewModel>()

    override fun onPause() {
        // Pauses the camera preview before the superclass handles onPause; onResume restarts it.
        binding.scannerView.pause()
        super.onPause()
    }

    override fun onResume() {
        binding.scannerView.resume()
        super.onResume()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The coroutine is tied to the view lifecycle, so permission handling and effect
        // collection end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.apply {
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                setTitle(getString(R.string.lbl_qr_scanner))
            }

            checkCameraPermission()

            // Collection starts only after the suspending permission check returns, because both
            // run in this same coroutine.
            viewModel.effects.onEach {
                when (it) {
                    is CouponQrScannerViewModel.Effect.Scanned -> {
                        MaterialAlertDialogBuilder(requireContext())
                            .apply {
                                setTitle(resources.getString(R.string.gastronomy_coupon_scanning_error_dialog_title))
                                // Both dialog buttons get listeners that hold a reference to this
                                // fragment.
                                setNegativeButton(
                                    resources.getString(R.string.gastronomy_coupon_scanning_error_dialog_button_negative),
                                    CouponQrScannerNavigateBackClickListener(this@CouponQrScannerFragment),
                                )
                                setPositiveButton(
                                    resources.getString(R.string.gastronomy_coupon_scanning_error_dialog_button_positive),
                                    CouponQrScannerConfirmClickListener(this@CouponQrScannerFragment),
                                )
                            }.show()
                    }

                    is CouponQrScannerViewModel.Effect.InvalidCode -> {
                        showToast("SCAN ERROR")
                        navController.navigateUp()
                    }

                    is CouponQrScannerViewModel.Effect.Redeemed -> {
                        navController.navigate(R.id.action_nav_to_success)
                    }
                }
            }.launchIn(this)
        }
    }

    private suspend fun checkCameraPermission() {
        val checkPermissionResult =
            PermissionChecker.checkPermissions(
                fragment = this,
                listOf(Manifest.permission.CAMERA),
            )
        // Branch order matters: a NEVER_ASK_AGAIN result wins over DENIED, and DENIED wins over
        // GRANTED. If the result list is empty, no branch matches and scanning never starts.
        when {
            checkPermissionResult.any { it.state == PermissionState.NEVER_ASK_AGAIN } ->
                PermissionChecker.showPermissionNeededAndOpenSettings(fragment = this)

            checkPermissionResult.any { it.state == PermissionState.DENIED } ->
                PermissionChecker.showPermissionNeeded(fragment = this) {
                    // Runs when the denial explanation finishes, returning the user to the
                    // previous screen.
                    navController.navigateUp()
                }

            checkPermissionResult.any { it.state == PermissionState.GRANTED } -> {
                // The decoder factory must be set before decoding starts, so that only Aztec and
                // QR codes are recognised.
                binding.scannerView.setDecoderFactory(DefaultDecoderFactory(listOf(BarcodeFormat.AZTEC, BarcodeFormat.QR_CODE)))
                // decodeSingle reports one barcode result and then stops decoding.
                binding.scannerView.decodeSingle(
                    CouponQrScannerCallbacks(
                        target = this,
                    ),
                )
            }
        }
    }
}
