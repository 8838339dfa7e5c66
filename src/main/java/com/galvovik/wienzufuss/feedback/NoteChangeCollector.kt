/*
 * Wraps each received CharSequence in an OnNoteChange action, converting it with toString so the
 * action holds a String.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.FlowCollector

class NoteChangeCollector(
    val collector: FlowCollector<FeedbackViewModel.Action.OnNoteChange>
) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) = collector.emit(FeedbackViewModel.Action.OnNoteChange(value.toString()))
}
