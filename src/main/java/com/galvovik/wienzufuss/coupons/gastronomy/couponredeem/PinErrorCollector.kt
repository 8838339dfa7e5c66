/*
 * Checks the view model's current pin at each event: an empty pin shows an error on the pin field
 * and drops the event, otherwise the event passes on.
 */
package com.galvovik.wienzufuss.coupons.gastronomy.couponredeem

import com.galvovik.wienzufuss.R
import kotlinx.coroutines.flow.FlowCollector

public class PinErrorCollector<T> public constructor(
	private val downstream: FlowCollector<Unit>,
	private val fragment: CouponGastronomyRedeemFragment,
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		val state: CouponGastronomyRedeemViewModel.State = fragment.viewModel.currentState()

		// A blank but non-empty pin, such as a single space, still counts as present.
		if (state.pin.isEmpty()) {
			fragment.binding.pinInput.apply {
				isErrorEnabled = true
				error = fragment.getString(R.string.success_voucher_pin_missing)
			}
		} else {
			downstream.emit(value as Unit)
		}
	}
}
