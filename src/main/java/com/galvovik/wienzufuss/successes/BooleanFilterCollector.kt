/*
 * Forwards only true values to the wrapped collector and drops every false value.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterCollector(private val downstream: FlowCollector<Boolean>) :
  FlowCollector<Boolean> {

  override suspend fun emit(value: Boolean) {
    if (value) {
      downstream.emit(value)
    }
  }
}
