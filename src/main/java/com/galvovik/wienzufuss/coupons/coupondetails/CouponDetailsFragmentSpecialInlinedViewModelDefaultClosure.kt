package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class CouponDetailsFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment, fragment)
}
