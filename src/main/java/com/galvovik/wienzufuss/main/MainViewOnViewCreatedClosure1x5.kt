package com.galvovik.wienzufuss.main

import kotlinx.coroutines.CoroutineScope

// A pending deep link is read and handed to the view model.
internal class MainViewOnViewCreatedClosure1x5(
    private val scope: CoroutineScope,
    private val view: MainView
) : suspend (Unit) -> Unit {
    override suspend fun invoke(pending: Unit) {
        view.deepLinkHandler.handleDeepLink(MainViewOnViewCreatedClosure1x5x1x1(view))
    }
}
