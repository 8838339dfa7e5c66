/*
 * Each collection wraps the given collector in BooleanFilterCollector, so only the true upstream
 * values reach it.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(BooleanFilterCollector(collector))
  }
}
