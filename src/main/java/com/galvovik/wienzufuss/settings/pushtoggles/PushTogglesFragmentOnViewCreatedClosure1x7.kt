package com.galvovik.wienzufuss.settings.pushtoggles

internal class PushTogglesFragmentOnViewCreatedClosure1x7(private val model: PushTogglesViewModel) :
    suspend (PushTogglesViewModel.Action) -> Unit {
    override suspend fun invoke(action: PushTogglesViewModel.Action): Unit =
        model.dispatch(action)
}
