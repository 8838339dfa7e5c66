package com.galvovik.wienzufuss.coupons.event.redeem

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

// Joins the latest lists of all flows into one list, last flow's items first.
class CouponEventRedeemFragmentListItemsFlow(
        val flows: Array<Flow<List<CouponEventRedeemListItem>>>
) : Flow<List<CouponEventRedeemListItem>> by (combine(*flows) { (emailItems, addressItems, titleItems) ->
    titleItems + (addressItems + emailItems)
})
