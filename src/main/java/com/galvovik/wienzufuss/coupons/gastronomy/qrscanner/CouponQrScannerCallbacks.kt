/*
 * Forwards each barcode the scanner decodes to the fragment's view model as a QrScanResult action
 * carrying the decoded text, which the view model treats as invalid when null.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.qrscanner

import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

class CouponQrScannerCallbacks(private val target: CouponQrScannerFragment) : BarcodeCallback {

    public val onQrScanned: (result: BarcodeResult) -> Unit = { result ->
        target.viewModel.dispatch(
            CouponQrScannerViewModel.Action.QrScanResult(result.result.text)
        )
    }

    /**
     * Delegates to onQrScanned, so the same dispatch logic runs for every scanned barcode.
     */
    override fun barcodeResult(result: BarcodeResult) = onQrScanned(result)
}
