/*
 * Builds a ViewModelOwner that uses the fragment as both store owner and saved-state registry
 * owner.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class CouponEventRedeemFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment, fragment)
    }
}
