/*
 * Suspending function object that passes each Action to the model's dispatch and returns when
 * dispatch returns.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

internal class PushTogglesFragmentActionDispatcher(private val model: PushTogglesViewModel) :
    suspend (PushTogglesViewModel.Action) -> Unit {
    override suspend fun invoke(action: PushTogglesViewModel.Action): Unit =
        model.dispatch(action)
}
