package com.galvovik.wienzufuss.settings.pushtoggles

import kotlin.coroutines.Continuation

internal class PushTogglesFragmentOnViewCreatedClosure1x4(private val model: PushTogglesViewModel) :
    Function2<PushTogglesViewModel.Action, Continuation<*>, Any> {
    override fun invoke(action: PushTogglesViewModel.Action, continuation: Continuation<*>): Any =
        model.dispatch(action)
}
