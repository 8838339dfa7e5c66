package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.FlowCollector
import reactivecircus.flowbinding.material.a_2.b_2

class SuccessesFragmentFilterIsInstanceCollector(
    @JvmField val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is b_2) {
            collector.emit(value)
        }
    }
}
