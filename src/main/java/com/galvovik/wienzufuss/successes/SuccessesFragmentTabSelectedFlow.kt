/*
 * Wraps an upstream flow of any element type and emits, untyped, whatever TabSelectedCollector
 * passes on.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessesFragmentTabSelectedFlow(
    @JvmField val upstream: Flow<*>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.upstream.collect(TabSelectedCollector(collector))
    }
}
