/*
 * Opens a new year-picker dialog for each Unit trigger and forwards the dialog's resulting
 * YearPickerState to the wrapped collector.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.utils.YearPickerDialogFragment
import com.galvovik.wienzufuss.utils.YearPickerState
import kotlinx.coroutines.flow.FlowCollector

class RegisterFragmentYearPickerCollector(
    private val collector: FlowCollector<YearPickerState>,
    private val fragment: RegisterFragment
) : FlowCollector<Unit> {

    override suspend fun emit(
        value: Unit
    ) = collector.emit(
        YearPickerDialogFragment().let {
            it.show(fragment.childFragmentManager, "YearPicker")
            // Suspends until the dialog sends a value on its channel, so emit waits on the user.
            it.eventChannel.receive()
        }
    )
}
