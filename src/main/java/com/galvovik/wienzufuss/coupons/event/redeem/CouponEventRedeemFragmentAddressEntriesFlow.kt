/*
 * Turns each redeem screen state into a one-item list holding just its address, so a new list
 * follows every state emission.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class CouponEventRedeemFragmentAddressEntriesFlow(
        val source: StateFlow<CouponEventRedeemViewModel.State>
) : Flow<List<AddressEntry>> by source.map({ viewState ->
    listOf(
            AddressEntry(
                    address = viewState.address
            )
    )
})
