/*
 * Passes upstream values on only while the fragment's view model is not loading, checking that
 * state again at each emission rather than once when collection starts.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotLoadingFilterFlow(
  private val fragment: SuccessesFragment,
  private val upstream: Flow<Any>
) : Flow<Any> {

  override suspend fun collect(collector: FlowCollector<Any>) {
    upstream.collect(NotLoadingFilterCollector(collector, fragment))
  }
}
