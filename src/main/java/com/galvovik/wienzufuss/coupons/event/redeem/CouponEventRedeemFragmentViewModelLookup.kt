/*
 * Resolves the CouponEventRedeemViewModel through Koin for the fragment. The owner function
 * decides which store scopes the instance, and no qualifier or parameters are passed.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CouponEventRedeemFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: CouponEventRedeemFragmentViewModelOwner
) : () -> CouponEventRedeemViewModel {
    override fun invoke(): CouponEventRedeemViewModel {
        return fragment.getViewModel(
            null,
            owner,
            null
        )
    }
}
