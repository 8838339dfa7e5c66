/*
 * Supplies a CouponListAdapter on each call through the Koin container of the given callbacks.
 * couponsModule declares the adapter as a factory, so every call builds a new one.
 */
package com.galvovik.wienzufuss.coupons

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CouponsFragmentInjectLambda(
        private val callbacks: ComponentCallbacks
) : () -> CouponListAdapter {
    /**
     * Both stay null, so the lookup takes the unqualified definition with no parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    // Resolves the adapter from the root scope.
    override operator fun invoke(): CouponListAdapter =
            callbacks.getKoin().get(CouponListAdapter::class, qualifier, parameters)
}
