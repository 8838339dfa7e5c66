/*
 * Maps every upstream value, null included, to a Reload action and drops the value itself. It
 * finishes when the upstream finishes.
 */
package com.galvovik.wienzufuss.coupons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CouponsReloadFlow(
        private val upstream: Flow<Any?>
) : Flow<CouponsViewModel.Action.Reload> {
    override suspend fun collect(
            collector: FlowCollector<CouponsViewModel.Action.Reload>
    ) = upstream.collect(CouponsReloadCollector(collector))
}
