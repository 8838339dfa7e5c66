package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal class PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x2(private val source: MutableStateFlow<PushTogglesViewModel.State>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(DailyAllowedCollector(collector))
    }
}
