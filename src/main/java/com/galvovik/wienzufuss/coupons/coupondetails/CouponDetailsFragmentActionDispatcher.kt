/*
 * Forwards each action it is invoked with straight to the given view model's dispatch, adding no
 * logic of its own.
 */
package com.galvovik.wienzufuss.coupons.coupondetails

internal class CouponDetailsFragmentActionDispatcher(
    private val model: CouponDetailsViewModel
) : suspend (CouponDetailsViewModel.Action) -> Unit {

    override suspend fun invoke(action: CouponDetailsViewModel.Action) {
        model.dispatch(action)
    }
}
