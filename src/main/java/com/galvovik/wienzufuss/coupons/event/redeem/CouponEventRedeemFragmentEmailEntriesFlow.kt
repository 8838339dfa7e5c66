/*
 * Turns each redeem screen state into a one-item list holding just its email, so a new list
 * follows every state emission.
 */
package com.galvovik.wienzufuss.coupons.event.redeem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class CouponEventRedeemFragmentEmailEntriesFlow(
        val source: StateFlow<CouponEventRedeemViewModel.State>
) : Flow<List<EmailEntry>> by source.map({ viewState ->
    listOf(
            EmailEntry(
                    email = viewState.email
            )
    )
})
