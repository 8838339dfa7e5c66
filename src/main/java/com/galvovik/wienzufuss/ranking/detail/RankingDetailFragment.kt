/*
 * Connects a ranking detail screen to its view model. Each view event (tab selection, swipe
 * refresh, the leaderboard button and app-bar share) feeds a handler, while each slice of the view
 * model's state feeds its own renderer. All these flows are launched from one coroutine in the
 * view lifecycle scope, so they stop together when the view is destroyed and start again with the
 * next view.
 */
package com.galvovik.wienzufuss.ranking.detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import coil.ImageLoader
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.main.MainAppBar
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.material.tabSelectionEvents
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

/** The ranking of the user's district or of all Vienna for a day, week, month or year, with its top three. */
class RankingDetailFragment : BaseFragment(R.layout.fragment_ranking_detail) {

    internal val binding by viewBinding(RankingDetailFragmentViewBinder.instance)
    internal val navController by lazy(RankingDetailFragmentNavControllerLookup(this))
    private val args by navArgs<RankingDetailFragmentArgs>()
    /**
     * Koin receives the navigation argument areaArg as a parameter, so the view model is built on
     * the first read of this property, which here is inside onViewCreated.
     */
    internal val viewModel: RankingDetailViewModel by viewModel { parametersOf(args.areaArg) }

    private val okHttpClient: OkHttpClient by inject()
    /**
     * Built once per fragment on first use, so image requests go through the injected
     * OkHttpClient.
     */
    internal val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(requireContext())
            .okHttpClient(okHttpClient)
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tab from the arguments is selected before the tab-selection flow below is collected;
        // a null argument or a position with no tab leaves the current tab as it is.
        args.selectedTabArg?.let { binding.tabLayout.getTabAt(it.position)?.select() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Without a MainActivity host there is no app bar, and the share wiring is skipped
            // along with the toolbar setup.
            findMainAppBar()?.let { appBar ->
                appBar.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK_AND_CANCEL)
                appBar.events
                    .filter { it is MainAppBar.MainAppBarEvent.Share }
                    .map { }
                    .onEach(RankingDetailFragmentShareHandler(this@RankingDetailFragment))
                    .launchIn(this)
            }

            RankingDetailFragmentSelectTimePeriodFlow(
                RankingDetailFragmentTabSelectedFlow(binding.tabLayout.tabSelectionEvents()),
                this@RankingDetailFragment
            )
                .onEach(RankingDetailFragmentActionDispatcher(viewModel))
                .launchIn(this)

            binding.swipeRefresh.refreshes()
                .onEach(RankingDetailFragmentRefreshHandler(this@RankingDetailFragment))
                .launchIn(this)

            binding.btnGoToLeaderboard.clicks()
                .onEach(RankingDetailFragmentLeaderboardClickHandler(this@RankingDetailFragment))
                .launchIn(this)

            RankingDetailFragmentSelectedTimePeriodFlow(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(RankingDetailFragmentTimePeriodRenderer(this@RankingDetailFragment))
                .launchIn(this)

            RankingDetailFragmentUserDataFlow(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(UserLogoUpdater(this@RankingDetailFragment))
                .launchIn(this)

            RankingDetailFragmentAreaAndRankingFlow(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(RankingTextUpdater(this@RankingDetailFragment))
                .launchIn(this)

            RankingDetailFragmentUserDataAndAreaFlow(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(TerritoryTextUpdater(this@RankingDetailFragment))
                .launchIn(this)

            RankingDetailFragmentLoadingFlow(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(RefreshingSetter(binding.swipeRefresh))
                .launchIn(this)

            RankingDetailFragmentTopThreeFlow(viewModel.stateFlow)
                .distinctUntilChanged()
                .onEach(RankingDetailFragmentTopThreeRenderer(this@RankingDetailFragment))
                .launchIn(this)

            // Effects are not de-duplicated, so each one emitted is handled.
            viewModel.effects
                .onEach(RankingDetailFragmentEffectHandler(this@RankingDetailFragment))
                .launchIn(this)
        }
    }
}
