/*
 * Hosts the bottom navigation screen and turns several flows into navigation, all collected inside
 * one coroutine tied to the view lifecycle, so every subscription ends when the view is destroyed.
 * App bar back and home events pop the NavController. View model effects select a tab and then
 * navigate inside it. The coupon count from the view model state drives a badge, and deep links go
 * to MainViewPendingDeepLinkHandler. Tab switches go through the bottom navigation bar, which is
 * bound to the same NavController, so selecting an item also changes the destination.
 */
package com.galvovik.wienzufuss.main

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentMainBinding
import com.galvovik.wienzufuss.ranking.ActionNavRankingToNavRankingDetail
import com.galvovik.wienzufuss.ranking.RankingToChallengeDetailAction
import com.galvovik.wienzufuss.ranking.detail.AreaArg
import com.galvovik.wienzufuss.utils.SelectedTab
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class MainView : BaseFragment(R.layout.fragment_main) {

    private val binding by viewBinding(FragmentMainBinding::bind)
    /**
     * Resolved from the activity's container view on first use, so that first access needs the
     * fragment to be attached.
     */
    private val navController by lazy { Navigation.findNavController(requireActivity(), R.id.container) }

    val viewModel by viewModel<MainViewModel>()

    /**
     * Supplied by Koin; its deepLinks flow is the only deep-link source this view collects.
     */
    internal val deepLinkHandler: DeepLinkHandler by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.let { mainAppBar ->
                mainAppBar.applyState(MainAppBarConfig.TOOLBAR)
                mainAppBar.events
                    .onEach {
                        when(it) {
                            is MainAppBar.MainAppBarEvent.BackPressed,
                            is MainAppBar.MainAppBarEvent.Home -> {
                                // popBackStack returns false when nothing could be popped, and in
                                // that case the back or home press closes the activity instead.
                                if (this@MainView.navController.popBackStack().not()) requireActivity().finish()
                            }
                            else -> Timber.d("Unhandled app bar event")
                        }
                    }
                    .launchIn(this)
            }

            // The setSelectedItemId calls below rely on this binding to move the NavController to
            // the tab's destination before their navigate calls run.
            binding.bnv.setupWithNavController(navController)

            viewModel.effects.onEach {
                when (it) {
                    is MainViewModel.Effect.NavigateToChallengeList -> binding.bnv.setSelectedItemId(R.id.nav_ranking)
                    is MainViewModel.Effect.ShowVoucherDetails -> {
                        with(binding.bnv) { setSelectedItemId(R.id.nav_coupons) }
                        try {
                            // navigate throws when the action is not reachable from the current
                            // destination, for example while a deeper screen is showing. The
                            // fallback pops back to the coupons tab root without removing it and
                            // retries once.
                            with(navController) { navigate(ActionOnlyNavDirections(R.id.action_coupons_to_coupondetails)) }
                        } catch (e: Exception) {
                            navController.popBackStack(R.id.nav_coupons, false)
                            navController.navigate(ActionOnlyNavDirections(R.id.action_coupons_to_coupondetails))
                        }
                    }
                    is MainViewModel.Effect.NavigateToCoupons -> binding.bnv.setSelectedItemId(R.id.nav_coupons)
                    is MainViewModel.Effect.NavigateToSuccesses -> {
                        // The interval is passed in the argument bundle under the key "interval".
                        with(navController) { navigate(R.id.action_to_success, bundleOf("interval" to it.interval)) }
                    }
                    is MainViewModel.Effect.NavigateToRankedDetails -> {
                        navigateToRanking(it.areaArg, it.selectedTab)
                    }
                    is MainViewModel.Effect.NavigateToRankingDetail -> {
                        binding.bnv.setSelectedItemId(R.id.nav_ranking)
                        try {
                            // Same recovery as for vouchers: on failure return to the ranking
                            // root, keep it, and navigate again. A second failure is not caught.
                            navController.navigate(RankingToChallengeDetailAction(it.id))
                        } catch (e: Exception) {
                            navController.popBackStack(R.id.nav_ranking, false)
                            navController.navigate(RankingToChallengeDetailAction(it.id))
                        }
                    }
                    is MainViewModel.Effect.NavigateToChallenge -> {
                        binding.bnv.setSelectedItemId(R.id.nav_ranking)
                    }
                    else -> {
                    }
                }
            }
            .launchIn(this)

            with(viewModel) {
                // Only actual changes of the count reach the badge code, so repeated equal states
                // neither recreate nor reset the badge.
                stateFlow
                    .map { state -> state.couponCount }
                    .distinctUntilChanged()
                    .onEach {
                        // Shows the count as a badge on the settings tab, removes it when there is none
                        with (binding.bnv) {
                            if (it > 0) {
                                val badge = getOrCreateBadge(R.id.nav_settings)
                                badge.number = maxOf(0, it)
                            } else {
                                removeBadge(R.id.nav_settings)
                            }
                        }
                    }
                    .launchIn(this@launch)
            }

            deepLinkHandler.deepLinks
                .onEach(MainViewPendingDeepLinkHandler(this@MainView))
                .launchIn(this)
        }
    }

    /**
     * Internal so other code in this module can open the ranking detail. It selects the ranking
     * tab first, then navigates with the area and tab arguments. If that first navigate throws, it
     * pops back to the ranking root and retries.
     */
    internal fun navigateToRanking(areaArg: AreaArg, selectedTab: SelectedTab) {
        with(binding.bnv) {
            setSelectedItemId(R.id.nav_ranking)
            try {
                navController.navigate(ActionNavRankingToNavRankingDetail(areaArg, selectedTab))
            } catch (e: Exception) {
                navController.popBackStack(R.id.nav_ranking, false)
                navController.navigate(ActionNavRankingToNavRankingDetail(areaArg, selectedTab))
            }
        }
    }
}
