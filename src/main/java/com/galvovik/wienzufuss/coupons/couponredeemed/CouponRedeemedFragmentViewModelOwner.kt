/*
 * Builds a Koin view-model owner that passes the fragment as both constructor arguments, which
 * ties the view model to this fragment.
 */
package com.galvovik.wienzufuss.coupons.couponredeemed

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Supplies the view-model owner for [fragment].
 */
class CouponRedeemedFragmentViewModelOwner(private val fragment: Fragment): () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment, fragment)
}
