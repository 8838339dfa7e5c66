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

    private val viewModel: PushTogglesViewModel by lazy(PushTogglesViewModelProvider(this, PushTogglesStoreOwnerProvider(this)))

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
                setTitle(getString(R.string.pref_account_push))
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
            }

            PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x1(viewModel.stateFlow)
                .distinctUntilChanged().onEach { allSwitch.isChecked = it }.launchIn(this)
            PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x2(viewModel.stateFlow)
                .distinctUntilChanged().onEach { dailySwitch.isChecked = it }.launchIn(this)
            PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x3(viewModel.stateFlow)
                .distinctUntilChanged().onEach { rankingSwitch.isChecked = it }.launchIn(this)
            PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x4(viewModel.stateFlow)
                .distinctUntilChanged().onEach { newsSwitch.isChecked = it }.launchIn(this)
            PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x5(viewModel.stateFlow)
                .distinctUntilChanged().onEach { challengesSwitch.isChecked = it }.launchIn(this)
            PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x6(viewModel.stateFlow)
                .distinctUntilChanged().onEach { findMainAppBar()?.setLoading(it == true) }.launchIn(this)

            merge(
                PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x1(allSwitch.preferenceChanges()),
                PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x2(dailySwitch.preferenceChanges()),
                PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x3(rankingSwitch.preferenceChanges()),
                PushTogglesFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x4(newsSwitch.preferenceChanges())
            ).onEach(PushTogglesFragmentOnViewCreatedClosure1x4(viewModel)).launchIn(this)
            PushTogglesMapFlow(challengesSwitch.preferenceChanges())
                .onEach(PushTogglesFragmentOnViewCreatedClosure1x7(viewModel)).launchIn(this)
        }
    }

    private fun findSwitch(keyRes: Int): SwitchPreferenceCompat =
        requireNotNull(findPreference(getString(keyRes)))
}
