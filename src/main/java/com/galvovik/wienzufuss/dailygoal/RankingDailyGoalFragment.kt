/*
 * Lets the user adjust and save a daily goal shown as an integer. Inside one coroutine tied to the
 * view lifecycle, the fragment sets the main app bar to a back toolbar with a title, then renders
 * the view model's displayed goal and loading flag. Plus, minus and save clicks are forwarded as
 * actions. The view model's effects either navigate up after a save or show an error.
 */
package com.galvovik.wienzufuss.dailygoal

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentRankingDailyGoalBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.utils.formatInteger
import com.galvovik.wienzufuss.base.ui.showError
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.android.view.clicks

class RankingDailyGoalFragment : BaseFragment(R.layout.fragment_ranking_daily_goal) {

    internal val binding by viewBinding(FragmentRankingDailyGoalBinding::bind, null)
    /**
     * Looked up lazily on first use, which happens inside the effect collector after the view
     * exists.
     */
    private val navController by lazy { findNavController() }
    private val viewModel: RankingDailyGoalViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every collector below is launched into this scope, so all of them stop when the view is
        // destroyed and never touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.let {
                it.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                it.setTitle(getString(R.string.ranking_daily_goal_title))
            }
            // Only changes of the displayed goal redraw the text, so unrelated state updates do
            // not. A null goal shows "0".
            viewModel.stateFlow
                .map { it.displayedDailyGoal }
                .distinctUntilChanged()
                .onEach {
                    binding.layoutDailyGoal.tvSteps.text = it?.formatInteger() ?: "0"
                    // Hide the minus button once the goal reaches zero
                    binding.layoutDailyGoal.ivMinus.visibility = if ((it ?: 0) == 0) View.INVISIBLE else View.VISIBLE
                }
                .launchIn(this)

            // Plus sends 1000 and minus sends -1000. How the goal changes is left to the view
            // model.
            binding.layoutDailyGoal.ivPlus.clicks()
                .onEach { viewModel.dispatch(RankingDailyGoalViewModel.Action.ChangeDisplayedDailyGoal(1000)) }
                .launchIn(this)

            binding.layoutDailyGoal.ivMinus.clicks()
                .onEach { viewModel.dispatch(RankingDailyGoalViewModel.Action.ChangeDisplayedDailyGoal(-1000)) }
                .launchIn(this)

            binding.layoutDailyGoal.btnSave.clicks()
                .onEach { viewModel.dispatch(RankingDailyGoalViewModel.Action.Save) }
                .launchIn(this)

            viewModel.effects
                .onEach {
                    when (it) {
                        is RankingDailyGoalViewModel.Effect.Saved -> navController.navigateUp()
                        is RankingDailyGoalViewModel.Effect.Error -> showError(it.throwable, null)
                    }
                }
                .launchIn(this)

            // The loading flag is deduplicated before it is passed to a renderer built with this
            // fragment.
            viewModel.stateFlow
                .map { it.isLoading }
                .distinctUntilChanged()
                .onEach(RankingDailyGoalFragmentLoadingRenderer(this@RankingDailyGoalFragment))
                .launchIn(this)
        }
    }
}
