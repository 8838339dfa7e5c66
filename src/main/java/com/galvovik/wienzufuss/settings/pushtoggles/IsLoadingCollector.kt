package com.galvovik.wienzufuss.settings.pushtoggles

import kotlinx.coroutines.flow.FlowCollector

// Forwards only the state's flag to the downstream collector.
internal class IsLoadingCollector(
    private val downstream: FlowCollector<Boolean?>
) : FlowCollector<PushTogglesViewModel.State> {

    override suspend fun emit(value: PushTogglesViewModel.State) {
        // Emits on every state, even when isLoading is unchanged. The fragment removes repeats
        // with distinctUntilChanged.
        downstream.emit(value.isLoading)
    }
}
