/*
 * Shows push-notification preferences and keeps their five switches in step with a view model in
 * both directions. State flows set each switch's checked state and the app bar's loading
 * indicator. Preference changes from four of the switches are merged into one action stream, while
 * the challenges switch goes through a separate dispatcher. Everything is launched in the view
 * lifecycle scope, so it stops with the view.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.preference.SwitchPreferenceCompat
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BasePreferenceFragment
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.utils.preferenceChanges
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/** The five push switches: all, daily goal, ranking, news and challenges. */
class PushTogglesFragment : BasePreferenceFragment() {

    /**
     * Created lazily on first read, which here happens inside the coroutine in onViewCreated.
     */
    private val viewModel: PushTogglesViewModel by lazy(PushTogglesFragmentViewModelLookup(this, PushTogglesFragmentViewModelOwner(this)))

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_push_toggles, rootKey)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val allSwitch = findSwitch(R.string.pref_key_push_all)
        val dailySwitch = findSwitch(R.string.pref_key_push_daily)
        val rankingSwitch = findSwitch(R.string.pref_key_push_ranking)
        val newsSwitch = findSwitch(R.string.pref_key_push_news)
        val challengesSwitch = findSwitch(R.string.pref_key_push_challenges)

        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.apply {
                // The toolbar title and back arrow are set only when a MainAppBar host exists.
                setTitle(getString(R.string.pref_account_push))
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
            }

            // distinctUntilChanged keeps unchanged state from rewriting a switch on every state
            // update.
            PushTogglesFragmentAllAllowedFlow(viewModel.stateFlow)
                .distinctUntilChanged().onEach { allSwitch.isChecked = it }.launchIn(this)
            PushTogglesFragmentDailyAllowedFlow(viewModel.stateFlow)
                .distinctUntilChanged().onEach { dailySwitch.isChecked = it }.launchIn(this)
            PushTogglesFragmentRankingAllowedFlow(viewModel.stateFlow)
                .distinctUntilChanged().onEach { rankingSwitch.isChecked = it }.launchIn(this)
            PushTogglesFragmentNewsAllowedFlow(viewModel.stateFlow)
                .distinctUntilChanged().onEach { newsSwitch.isChecked = it }.launchIn(this)
            PushTogglesFragmentChallengesAllowedFlow(viewModel.stateFlow)
                .distinctUntilChanged().onEach { challengesSwitch.isChecked = it }.launchIn(this)
            PushTogglesFragmentIsLoadingFlow(viewModel.stateFlow)
                .distinctUntilChanged().onEach { findMainAppBar()?.setLoading(it == true) }.launchIn(this)

            merge(
                PushTogglesFragmentAllowAllActionFlow(allSwitch.preferenceChanges()),
                PushTogglesFragmentAllowDailyActionFlow(dailySwitch.preferenceChanges()),
                PushTogglesFragmentAllowRankingActionFlow(rankingSwitch.preferenceChanges()),
                PushTogglesFragmentAllowNewsActionFlow(newsSwitch.preferenceChanges())
            ).onEach(PushTogglesFragmentActionDispatcher(viewModel)).launchIn(this)
            // The challenges switch has its own dispatcher instead of joining the merged stream
            // above.
            PushTogglesFragmentAllowChallengesActionFlow(challengesSwitch.preferenceChanges())
                .onEach(PushTogglesFragmentChallengesActionDispatcher(viewModel)).launchIn(this)
        }
    }

    /**
     * Each key must match a preference in the XML loaded by onCreatePreferences; otherwise
     * requireNotNull throws IllegalArgumentException.
     */
    private fun findSwitch(keyRes: Int): SwitchPreferenceCompat =
        requireNotNull(findPreference(getString(keyRes)))
}
