package com.galvovik.wienzufuss.coupons.gastronomy.qrscanner

import ra.b_2

class CouponQrScannerCallbacks(private val target: Any) {

    public val onQrScanned: (result: b_2) -> Unit = { result ->
        (target as CouponQrScannerFragment).viewModel.dispatch(
            CouponQrScannerViewModel.Action.QrScanResult(result.a.a)
        )
    }
}
