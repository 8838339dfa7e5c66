/*
 * Passes each NavDirections it receives straight to the wrapped NavController, so callers can
 * navigate through a plain suspend function.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.navigation.NavController
import androidx.navigation.NavDirections

internal class CouponDetailsFragmentNavigator(
    private val controller: NavController
) : suspend (NavDirections) -> Unit {

    override suspend fun invoke(direction: NavDirections) {
        controller.navigate(direction)
    }
}
