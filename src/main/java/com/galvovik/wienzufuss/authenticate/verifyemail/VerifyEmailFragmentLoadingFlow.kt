/*
 * Exposes the view model's state as a flow of loading flags, mapping each collected state through
 * VerifyEmailFragmentLoadingCollector.
 */
package com.galvovik.wienzufuss.authenticate.verifyemail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class VerifyEmailFragmentLoadingFlow(
    private val upstream: StateFlow<VerifyEmailViewModel.State>,
) : Flow<Boolean> {

    /**
     * Collecting this never completes on its own, because collecting a StateFlow only ends through
     * cancellation.
     */
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) = upstream.collect(
        VerifyEmailFragmentLoadingCollector(
            downstream = collector,
        )
    )
}
