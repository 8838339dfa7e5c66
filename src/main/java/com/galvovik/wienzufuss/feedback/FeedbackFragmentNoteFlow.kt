/*
 * Maps each FeedbackViewModel state from the source to its note through NoteCollector, passing
 * null notes through unchanged.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FeedbackFragmentNoteFlow(val source: MutableStateFlow<FeedbackViewModel.State>): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) = source.collect(NoteCollector(collector))
}
