/*
 * Shows the ranking screen and wires it to RankingViewModel. onStart asks the view model to load
 * ranking data and check the login state. onViewCreated starts one collector per concern in the
 * view's lifecycle scope: click flows go to handler objects, and slices of the view model's
 * stateFlow go to renderer objects. bindChallenge fills the rows of a challenge card. For guests,
 * reloadAnonymousData reads today's Google Fit steps and draws daily-goal progress directly on the
 * binding.
 */
package com.galvovik.wienzufuss.ranking

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.galvovik.wienzufuss.databinding.FragmentRankingBinding
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.core.model.challenges.Challenge
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.galvovik.wienzufuss.utils.formatDecimal
import com.galvovik.wienzufuss.utils.formatInteger
import com.galvovik.wienzufuss.utils.divideByThousand
import org.threeten.bp.LocalDate
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.swiperefreshlayout.refreshes
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.utils.formatDate
import timber.log.Timber

class RankingFragment : BaseFragment(R.layout.fragment_ranking) {

    val binding by viewBinding(FragmentRankingBinding::bind)
    /**
     * Resolved on first access through RankingFragmentNavControllerLookup, so nothing is looked up
     * before it is needed.
     */
    internal val navController = lazy(RankingFragmentNavControllerLookup(this))
    /**
     * Finds the controller of the activity's navHost, which sits above this fragment's own graph;
     * reading it needs the fragment to be attached to an activity.
     */
    internal val parentNavController = lazy {
        Navigation.findNavController(
            requireActivity(), R.id.navHost
        )
    }
    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access must happen on a single
     * thread, in practice the main thread.
     */
    val viewModel: RankingViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        RankingFragmentViewModelLookup(
            this, RankingFragmentViewModelOwner(this)
        )
    )

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just the first, so the data is requested again whenever the
        // screen becomes visible.
        viewModel.dispatch(RankingViewModel.Action.LoadRankingData)
        viewModel.dispatch(RankingViewModel.Action.CheckUserLoggedIn)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All collectors are children of this coroutine in viewLifecycleOwner's scope, so they are
        // cancelled together when the view is destroyed and rebuilt on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.let { appBar ->
                appBar.applyState(MainAppBarConfig.TOOLBAR)
                appBar.setTitle(getString(R.string.bnv_ranking))
            }

            binding.swipeRefresh.refreshes()
                .onEach(RankingFragmentRefreshHandler(this@RankingFragment))
                .launchIn(this)

            binding.cardViewChallenges.clicks()
                .onEach(RankingFragmentChallengesClickHandler(this@RankingFragment))
                .launchIn(this)

            // distinctUntilChanged stops the renderer from redrawing when the state changes in
            // unrelated fields but this slice stays equal.
            RankingFragmentActiveChallengesFlow(
                viewModel.stateFlow
            ).distinctUntilChanged()
                .onEach(RankingFragmentActiveChallengesRenderer(this@RankingFragment))
                .launchIn(this)

            RankingFragmentDistrictClickUserFlow(
                binding.cardViewDistrict.clicks(), this@RankingFragment
            )
                .onEach(RankingFragmentDistrictClickHandler(this@RankingFragment))
                .launchIn(this)

            binding.cardViewCity.clicks()
                .onEach(RankingFragmentCityClickHandler(this@RankingFragment))
                .launchIn(this)

            binding.cardViewDailyGoal.clicks()
                .onEach(RankingFragmentDailyGoalClickHandler(this@RankingFragment))
                .launchIn(this)

            // combine emits only after both the ranking and user flows have produced a value, then
            // again whenever either one changes, so rendering always sees a matching pair.
            combine(
                RankingFragmentRankingFlow(
                    viewModel.stateFlow
                ).distinctUntilChanged(),
                RankingFragmentUserFlow(
                    viewModel.stateFlow
                ).distinctUntilChanged(),
                RankingFragmentRankingUserCombiner()
            )
                .onEach(RankingFragmentRankingRenderer(this@RankingFragment))
                .launchIn(this)

            RankingFragmentUserLoggedInFlow(
                viewModel.stateFlow
            ).distinctUntilChanged()
                .onEach(RankingFragmentLoggedInRenderer(this@RankingFragment))
                .launchIn(this)

            // Effects come from a separate stream from stateFlow, so handling them does not depend
            // on state changes.
            viewModel
                .effects
                .onEach(RankingFragmentEffectHandler(this@RankingFragment))
                .launchIn(this)

            // unauthenticated user
            binding.layoutUnauthenticated.btnLogin.clicks()
                .onEach(RankingFragmentLoginClickHandler(this@RankingFragment))
                .launchIn(this)

            // The renderer gets only the SwipeRefreshLayout, which keeps the refresh spinner in
            // step with the loading state.
            RankingFragmentLoadingFlow(
                viewModel.stateFlow
            ).distinctUntilChanged()
                .onEach(RankingFragmentRefreshingRenderer(binding.swipeRefresh))
                .launchIn(this)

            RankingFragmentDailyTargetGuestFlow(
                viewModel.stateFlow
            ).distinctUntilChanged()
                .onEach(RankingFragmentGuestDailyGoalRenderer(this@RankingFragment))
                .launchIn(this)
        }
    }

    /**
     * Asks for access without prompting and reads steps for a single-day range, today to today; on
     * any failure it only logs and leaves the UI as it was.
     */
    internal suspend fun reloadAnonymousData(dailyTarget: Int) {
        when (val result = GoogleFit.requestAccessSilent(requireContext())) {
            is GoogleFit.SignInResult.SignInSuccess -> {
                when (val fitResult =
                    GoogleFit.getSteps(
                        requireContext(), result.account, LocalDate.now(), LocalDate.now()
                    )) {
                    is GoogleFit.FitResult.FitSuccess -> {

                        // Sums every entry of the returned map as Int, so steps split across
                        // several keys are added into one daily total.
                        val todaySteps = fitResult.data.values.sumOf { steps -> steps.toInt() }

                        binding.tvDailyGoal.text = getString(
                            R.string.ranking_anonymous_goal_info,
                            dailyTarget.formatInteger()
                        )

                        // With a target of 8000 and 6000 steps, 2000 are missing; with 9000 steps
                        // the result is -1000, and the goal-achieved text is shown instead.
                        val missingSteps = dailyTarget - todaySteps
                        binding.tvDailyGoalSubtext.text = if (missingSteps > 0) {
                            getString(
                                R.string.ranking_anonymous_missing_steps, missingSteps.formatInteger()
                            )
                        } else {
                            getString(R.string.ranking_anonymous_goal_achieved)
                        }

                        // share of the goal already walked, capped at 100 %
                        var goalProgress = if (dailyTarget == 0) 100 else ((todaySteps / dailyTarget.toDouble()) * 100).toInt()
                        // With 6000 of 8000 the value is 75; 9000 of 8000 gives 112, which is
                        // lowered here, and a zero target counts as fully reached instead of being
                        // divided by.
                        if (goalProgress > 100) {
                            goalProgress = 100
                        }

                        binding.tvDailyGoalProgress.text = "${goalProgress}%"

                        binding.progressCircleDailyGoal.progress = goalProgress

                        // The content only becomes visible after a successful read, so a failed
                        // read never shows a half-filled card.
                        binding.nestedScrollView.isVisible = true
                    }
                    else -> {
                        Timber.e(Throwable("Error loading google fit data for anonymous user"))
                    }
                }
            }
            is GoogleFit.SignInResult.SignInError -> Timber.e(result.throwable)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindChallenge(
        tvPosition: TextView,
        tvChallengeTitle: TextView,
        tvDistanceRemaining: TextView,
        tvDaysRemaining: TextView,
        challenge: Challenge
    ) {
        // Missing fields count as 0, and the result cannot go below 0: a goal of 10000 with 12500
        // walked gives 0, not -2500.
        val distanceMissing = ((challenge.distanceGoal ?: 0).toDouble() - (challenge.totalDistance ?: 0).toDouble()).coerceAtLeast(0.0)
        // Without a user rank the position shows "-" instead of a number.
        tvPosition.text = challenge.userRank?.let { "${it.position}." } ?: "-"
        tvChallengeTitle.text = challenge.title

        // Open-ended challenges show only their end date and hide the remaining-distance row.
        if (challenge.distanceGoal == null) {
            tvDaysRemaining.text =
                getString(R.string.ranking_challenges_card_until, challenge.to.formatDate())
            tvDistanceRemaining.isGone = true
        } else {
            // Both rows are made visible again, since a reused view may have hidden them for a
            // challenge without a goal.
            tvDistanceRemaining.isGone = false
            tvDaysRemaining.isGone = false
            tvDistanceRemaining.text =
                getString(R.string.ranking_challenges_card_missing, distanceMissing.divideByThousand().formatDecimal())
            tvDaysRemaining.text = "${
                getString(
                    R.string.ranking_challenges_card_goal,
                    challenge.distanceGoal.divideByThousand().formatDecimal()
                )
            } ${getString(R.string.ranking_challenges_card_until, challenge.to.formatDate())}"
        }
    }

}
