package com.galvovik.wienzufuss.coupons.event.redeem

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class CouponEventRedeemFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment, fragment)
    }
}
