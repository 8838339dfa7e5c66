package com.galvovik.wienzufuss.main

// A pending deep link is read and handed to the view model.
internal class MainViewPendingDeepLinkHandler(
    private val view: MainView
) : suspend (Unit) -> Unit {
    /**
     * Each pending trigger builds a new dispatcher that reads the view's current view model.
     */
    override suspend fun invoke(pending: Unit) {
        view.deepLinkHandler.handleDeepLink(MainViewDeepLinkEventDispatcher(view))
    }
}
