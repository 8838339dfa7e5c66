/*
 * Supplies the fragment's CouponDetailsViewModel on demand through Koin, with
 * CouponDetailsFragmentViewModelOwner choosing which owner holds it.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CouponDetailsFragmentViewModelLookup(
    private val fragment: Fragment,
    private val storeOwnerProvider: CouponDetailsFragmentViewModelOwner
) : () -> CouponDetailsViewModel {

    /**
     * Qualifier and parameters stay null, so Koin resolves the unqualified definition without
     * parameters; state is never passed on.
     */
    private val qualifier: Qualifier? = null
    private val state: (() -> Any)? = null
    private val parameters: ParametersDefinition? = null

    /**
     * Each call looks the view model up again, and the owner's store decides which instance comes
     * back.
     */
    override fun invoke(): CouponDetailsViewModel = fragment.getViewModel(
        qualifier, storeOwnerProvider,
        parameters
    )
}
