/*
 * Wraps each Int from a flow as an OnBirthdaySelected action and passes it to the view-model
 * action collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentBirthdayCollector(
    private val collector: FlowCollector<RegisterViewModel.Action.OnBirthdaySelected>
) : FlowCollector<Int> {

    /**
     * Returns only after the wrapped collector has handled the action.
     */
    override suspend fun emit(
        value: Int
    ) = collector.emit(
        RegisterViewModel.Action.OnBirthdaySelected(
            value
        )
    )
}
