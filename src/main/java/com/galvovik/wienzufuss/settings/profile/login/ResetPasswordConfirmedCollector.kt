/*
 * Forwards only true values to the wrapped collector and drops false ones; a non-Boolean value
 * throws ClassCastException.
 */
package com.galvovik.wienzufuss.settings.profile.login

import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordConfirmedCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value as Boolean) collector.emit(value)
    }
}
