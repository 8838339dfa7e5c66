/*
 * Turns each MainEvent into a MainViewModel action on the given view's view model. Because it is a
 * plain function type, it can be passed wherever a (MainEvent) -> Unit is expected. Idle and
 * Dismiss clear the deep-link challenge and voucher by sending null, while Reset sends nothing.
 */
package com.galvovik.wienzufuss.main

internal class MainViewDeepLinkEventDispatcher(private val view: MainView) : (MainEvent) -> Unit {
    override fun invoke(event: MainEvent) {
        val viewModel = view.viewModel
        when (event) {
            is MainEvent.ChallengeId -> viewModel.dispatch(MainViewModel.Action.SetDeepLinkChallenge(event.id))
            is MainEvent.Idle -> viewModel.dispatch(MainViewModel.Action.SetDeepLinkChallenge(null))
            is MainEvent.Ranking -> viewModel.dispatch(MainViewModel.Action.SetDeepLinkRanking(event.interval, event.isGlobal))
            is MainEvent.Reset -> {}
            is MainEvent.Successes -> viewModel.dispatch(MainViewModel.Action.SetDeepLinkSuccesses(event.interval))
            is MainEvent.VoucherId -> viewModel.dispatch(MainViewModel.Action.SetOnDeepLinkVoucherId(event.id))
            is MainEvent.Dismiss -> viewModel.dispatch(MainViewModel.Action.SetOnDeepLinkVoucherId(null))
        }
    }
}
