package com.galvovik.wienzufuss.coupons.event.address

import androidx.fragment.app.Fragment
import androidx.navigation.y_2

class EventAddressFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val owner: EventAddressFragmentSpecialInlinedViewModelDefaultClosure
): () -> Any {
    override fun invoke(): Any =
        y_2.L(
            fragment,
            null,
            null,
            owner,
            EventAddressViewModel::class,
            null
        )

}
