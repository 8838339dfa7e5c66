package com.galvovik.wienzufuss.coupons.event.address

import androidx.fragment.app.Fragment

class EventAddressFragmentSpecialInlinedViewModelDefaultClosure(
    private val fragment: Fragment
) : () -> Any {
    override fun invoke(): Any =
        fragment.w().run {
            ed.a_2(this, fragment)
        }

}
