package com.galvovik.wienzufuss.coupons

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.y_2
import nd.a_2

class CouponsFragmentViewModelLambda(
        private val fragment: Fragment,
        private val owner: CouponsFragmentOwnerLambda
) : () -> CouponsViewModel {
    private val qualifier: a_2? = null
    private val state: (() -> Bundle)? = null
    private val parameters: (() -> md.a_2)? = null
    override fun invoke(): CouponsViewModel = y_2.L(
            fragment, qualifier, state, owner, CouponsViewModel::class, parameters
    )
}
