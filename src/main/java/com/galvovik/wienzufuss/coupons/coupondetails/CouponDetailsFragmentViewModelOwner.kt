/*
 * Builds a Koin ViewModelOwner with the fragment passed for both arguments, so the view model is
 * scoped to that fragment.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class CouponDetailsFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment, fragment)
}
