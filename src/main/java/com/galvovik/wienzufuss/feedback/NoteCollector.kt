/*
 * Forwards only the note of each state, so a change to other fields re-emits an unchanged note,
 * possibly null.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.FlowCollector

class NoteCollector(val collector: FlowCollector<String?>) : FlowCollector<FeedbackViewModel.State> {
    override suspend fun emit(value: FeedbackViewModel.State) = collector.emit(value.note)

}
