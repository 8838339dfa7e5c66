package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

internal class CouponDetailsFragmentNavControllerClosure2(
    private val receiver: Any,
) : () -> NavController {
    override fun invoke(): NavController {
        return (receiver as Fragment).findNavController()
    }
}
