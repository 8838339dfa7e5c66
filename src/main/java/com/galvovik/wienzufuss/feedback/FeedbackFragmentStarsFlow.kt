/*
 * Maps each FeedbackViewModel state from the source to its stars value through StarsCollector,
 * null included.
 */
package com.galvovik.wienzufuss.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FeedbackFragmentStarsFlow(val source: MutableStateFlow<FeedbackViewModel.State>): Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) = source.collect(StarsCollector(collector))
}
