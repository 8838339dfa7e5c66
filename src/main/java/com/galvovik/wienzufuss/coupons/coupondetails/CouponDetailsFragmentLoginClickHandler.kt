/*
 * On a login click, navigates the parent navigation controller to the choose-login destination
 * with no arguments and no navigation options.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import com.galvovik.wienzufuss.R

internal class CouponDetailsFragmentLoginClickHandler(
    private val fragment: CouponDetailsFragment
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        fragment.parentNavController.navigate(R.id.action_to_chooselogin, null, null)
    }
}
