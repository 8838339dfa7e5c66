/*
 * Dispatches IsLoading(true) before forwarding Unit downstream, so loading is flagged first; the
 * incoming value, null included, is ignored.
 */
package com.galvovik.wienzufuss.successes

import kotlinx.coroutines.flow.FlowCollector

class LoadingStartCollector(private val collector: FlowCollector<Unit>, private val fragment: SuccessesFragment) : FlowCollector<Unit?> {

    override suspend fun emit(value: Unit?) {
        fragment.viewModel.dispatch(SuccessesViewModel.Action.IsLoading(true))
        val unit = Unit
        collector.emit(unit)
    }
}
