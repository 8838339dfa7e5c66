package com.galvovik.wienzufuss.coupons

import androidx.fragment.app.Fragment
import ed.a_2

class CouponsFragmentOwnerLambda(private val fragment: Fragment) : () -> a_2 {
    override operator fun invoke(): a_2 = a_2(fragment.w(), fragment)
}
