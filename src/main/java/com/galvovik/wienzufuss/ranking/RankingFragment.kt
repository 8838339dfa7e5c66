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
    internal val navController = lazy(RankingFragmentNavControllerClosure2(this))
    internal val parentNavController = lazy {
        Navigation.findNavController(
            requireActivity(), R.id.navHost
        )
    }
    val viewModel: RankingViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        RankingFragmentSpecialInlinedViewModelDefaultClosure2(
            this, RankingFragmentSpecialInlinedViewModelDefaultClosure(this)
        )
    )

    override fun onStart() {
        super.onStart()
        viewModel.dispatch(RankingViewModel.Action.LoadRankingData)
        viewModel.dispatch(RankingViewModel.Action.CheckUserLoggedIn)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()?.let { appBar ->
                appBar.applyState(MainAppBarConfig.TOOLBAR)
                appBar.setTitle(getString(R.string.bnv_ranking))
            }

            binding.swipeRefresh.refreshes()
                .onEach(RankingFragmentOnViewCreatedClosure1x2(this@RankingFragment))
                .launchIn(this)

            binding.cardViewChallenges.clicks()
                .onEach(RankingFragmentOnViewCreatedClosure1x3(this@RankingFragment))
                .launchIn(this)

            RankingFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x1(
                viewModel.stateFlow
            ).distinctUntilChanged()
                .onEach(RankingFragmentOnViewCreatedClosure1x5(this@RankingFragment))
                .launchIn(this)

            RankingFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x1(
                binding.cardViewDistrict.clicks(), this@RankingFragment
            )
                .onEach(RankingFragmentOnViewCreatedClosure1x7(this@RankingFragment))
                .launchIn(this)

            binding.cardViewCity.clicks()
                .onEach(RankingFragmentOnViewCreatedClosure1x8(this@RankingFragment))
                .launchIn(this)

            binding.cardViewDailyGoal.clicks()
                .onEach(RankingFragmentOnViewCreatedClosure1x9(this@RankingFragment))
                .launchIn(this)

            combine(
                RankingFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x1(
                    viewModel.stateFlow
                ).distinctUntilChanged(),
                RankingFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x2(
                    viewModel.stateFlow
                ).distinctUntilChanged(),
                RankingFragmentOnViewCreatedClosure1x12()
            )
                .onEach(RankingFragmentOnViewCreatedClosure1x13(this@RankingFragment))
                .launchIn(this)

            RankingFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x2(
                viewModel.stateFlow
            ).distinctUntilChanged()
                .onEach(RankingFragmentOnViewCreatedClosure1x15(this@RankingFragment))
                .launchIn(this)

            viewModel
                .effects
                .onEach(RankingFragmentOnViewCreatedClosure1x16(this@RankingFragment))
                .launchIn(this)

            // unauthenticated user
            binding.layoutUnauthenticated.btnLogin.clicks()
                .onEach(RankingFragmentOnViewCreatedClosure1x17(this@RankingFragment))
                .launchIn(this)

            RankingFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapClosure1x3(
                viewModel.stateFlow
            ).distinctUntilChanged()
                .onEach(RankingFragmentOnViewCreatedClosure1x19(binding.swipeRefresh))
                .launchIn(this)

            RankingFragmentOnViewCreatedInvokeSuspendInlinedDistinctMapNotNullClosure1x3(
                viewModel.stateFlow
            ).distinctUntilChanged()
                .onEach(RankingFragmentOnViewCreatedClosure1x21(this@RankingFragment))
                .launchIn(this)
        }
    }

    internal suspend fun reloadAnonymousData(totalSteps: Int) {
        when (val result = GoogleFit.requestAccessSilent(requireContext())) {
            is GoogleFit.SignInResult.SignInSuccess -> {
                when (val fitResult =
                    GoogleFit.getSteps(
                        requireContext(), result.account, LocalDate.now(), LocalDate.now()
                    )) {
                    is GoogleFit.FitResult.FitSuccess -> {

                        val value = fitResult.data.values.sumOf { steps -> steps.toInt() }

                        binding.tvDailyGoal.text = getString(
                            R.string.ranking_anonymous_goal_info,
                            totalSteps.formatInteger()
                        )

                        val missingSteps = totalSteps - value
                        binding.tvDailyGoalSubtext.text = if (missingSteps > 0) {
                            getString(
                                R.string.ranking_anonymous_missing_steps, missingSteps.formatInteger()
                            )
                        } else {
                            getString(R.string.ranking_anonymous_goal_achieved)
                        }

                        // share of the goal already walked, capped at 100 %
                        var goalSteps = if (totalSteps == 0) 100 else ((value / totalSteps.toDouble()) * 100).toInt()
                        if (goalSteps > 100) {
                            goalSteps = 100
                        }

                        binding.tvDailyGoalProgress.text = "${goalSteps}%"

                        binding.progressCircleDailyGoal.progress = goalSteps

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
        val stepsMissing = ((challenge.distanceGoal ?: 0).toDouble() - (challenge.totalDistance ?: 0).toDouble()).coerceAtLeast(0.0)
        tvPosition.text = challenge.userRank?.let { "${it.position}." } ?: "-"
        tvChallengeTitle.text = challenge.title

        if (challenge.distanceGoal == null) {
            tvDaysRemaining.text =
                getString(R.string.ranking_challenges_card_until, challenge.to.formatDate())
            tvDistanceRemaining.isGone = true
        } else {
            tvDistanceRemaining.isGone = false
            tvDaysRemaining.isGone = false
            tvDistanceRemaining.text =
                getString(R.string.ranking_challenges_card_missing, stepsMissing.divideByThousand().formatDecimal())
            tvDaysRemaining.text = "${
                getString(
                    R.string.ranking_challenges_card_goal,
                    challenge.distanceGoal.divideByThousand().formatDecimal()
                )
            } ${getString(R.string.ranking_challenges_card_until, challenge.to.formatDate())}"
        }
    }

}
