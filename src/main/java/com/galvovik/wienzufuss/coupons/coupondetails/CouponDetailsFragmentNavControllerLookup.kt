/*
 * Wraps findNavController on the given fragment as a plain function, so the NavController is
 * looked up on each call rather than at construction.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

internal class CouponDetailsFragmentNavControllerLookup(
    private val fragment: Fragment,
) : () -> NavController {
    override fun invoke(): NavController {
        return fragment.findNavController()
    }
}
