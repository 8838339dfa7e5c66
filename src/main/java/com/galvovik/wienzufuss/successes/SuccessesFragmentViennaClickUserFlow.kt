/*
 * Adapts a flow of Unit signals. Each signal goes to ViennaClickUserCollector, which holds the
 * fragment and decides which User reaches the downstream collector.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.core.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the current user, if there is one, for each upstream signal.
 */
public class SuccessesFragmentViennaClickUserFlow(
        private val fragment: SuccessesFragment,
        private val upstream: Flow<@JvmSuppressWildcards Unit>
) : Flow<@JvmSuppressWildcards User> {
    /**
     * Every collect subscribes to upstream again with a fresh collector, so collections share no
     * state.
     */
    public override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards User>) {
        upstream.collect(
                ViennaClickUserCollector(downstream=collector, fragment=fragment))
    }
}
