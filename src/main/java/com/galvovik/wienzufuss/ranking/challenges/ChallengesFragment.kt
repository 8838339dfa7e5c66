package com.galvovik.wienzufuss.ranking.challenges

import challenge.list.ChallengeAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import app.ui.binding.FragmentChallengesBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.swiperefreshlayout.refreshes
import util.FragmentUtils

class ChallengesFragment : Fragment(R.layout.fragment_challenges) {
    private val binding by viewBinding(FragmentChallengesBinding::bind) {
        rvChallenges.adapter = null
    }

    private val viewModel: ChallengesViewModel by viewModel()

    private val navController by lazy { findNavController() }

    private lateinit var challengesAdapter: ChallengeAdapter

    override fun onResume() {
        super.onResume()
        viewModel.dispatch(ChallengesViewModel.Action.Refresh)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            FragmentUtils.getMainAppBar(this@ChallengesFragment)?.apply {
                applyState(MainAppBarConfig.BACK_NAVIGATION)
                setTitle(getString(R.string.challenges_title))
            }

            challengesAdapter = ChallengeAdapter { challengeId ->
                navController.navigate(
                    ChallengesFragmentDirections.challengesToChallengeDetail(challengeId)
                )
            }

            binding.rvChallenges.adapter = challengesAdapter

            // Swipe to refresh
            binding.swipeRefreshChallenges.refreshes()
                .onEach { viewModel.dispatch(ChallengesViewModel.Action.Refresh) }
                .launchIn(this)

            // Observe the state
            viewModel.stateFlow()
                .map { state -> state.isLoading }
                .onEach { isLoading -> binding.swipeRefreshChallenges.isRefreshing = isLoading }
                .launchIn(this)

            viewModel.stateFlow()
                .map { state -> state.challengesData }
                .onEach(challengesAdapter::submitList)
                .launchIn(this)

            // Observe Effects
            viewModel.effects()
                .onEach {
                    if (it is ChallengesViewModel.Effect.Error) {
                        FragmentUtils.showError(this@ChallengesFragment, it.throwable) {
                            viewModel.dispatch(ChallengesViewModel.Action.Refresh)
                        }
                    }
                }
                .launchIn(this)
        }
    }
}
