/*
 * Wraps a text stream so each emitted CharSequence reaches the collector as an OnNoteChange action
 * via NoteChangeCollector, ending when the source ends.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedbackFragmentNoteChangeFlow(
    val source: Flow<CharSequence>
) : Flow<FeedbackViewModel.Action.OnNoteChange> {
    override suspend fun collect(collector: FlowCollector<FeedbackViewModel.Action.OnNoteChange>) {
        source.collect(
            NoteChangeCollector(
                collector
            )
        )
    }
}
