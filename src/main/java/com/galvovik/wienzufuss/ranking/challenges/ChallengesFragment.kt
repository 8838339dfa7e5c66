/*
 * Shows a list of challenges that refreshes on pull and navigates to a challenge's detail screen
 * when an item is tapped. All user actions go to ChallengesViewModel as dispatched actions. The
 * screen reads state back from the view model: the loading flag drives the refresh spinner and the
 * challenge data feeds the adapter. Error effects show a message with a retry that dispatches Init
 * again.
 */
package com.galvovik.wienzufuss.ranking.challenges

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.databinding.FragmentChallengesBinding
import com.galvovik.wienzufuss.base.ui.showError
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import reactivecircus.flowbinding.swiperefreshlayout.refreshes

class ChallengesFragment : Fragment(R.layout.fragment_challenges) {
    private val binding by viewBinding(FragmentChallengesBinding::bind) {
        it.rvChallenges.adapter = null
    }

    private val viewModel: ChallengesViewModel by viewModel()

    private val navController by lazy { findNavController() }

    private lateinit var challengesAdapter: ChallengeAdapter

    override fun onResume() {
        super.onResume()
        // Init is dispatched on every resume, so the list reloads each time the user comes back,
        // for example from the detail screen.
        viewModel.dispatch(ChallengesViewModel.Action.Init)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The setup waits until the view lifecycle reaches STARTED. Each launchIn(this) collector
        // is a child of this scope, so it stops when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            findMainAppBar()?.apply {
                applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                setTitle(getString(R.string.challenges_title))
            }

            // challengesAdapter is lateinit and is assigned only inside this coroutine, so reading
            // it before the view starts would throw.
            challengesAdapter = ChallengeAdapter { challengeId ->
                navController.navigate(
                    ChallengesToChallengeDetailAction(challengeId)
                )
            }

            binding.rvChallenges.adapter = challengesAdapter

            // Swipe to refresh
            binding.swipeRefreshChallenges.refreshes()
                .onEach { viewModel.dispatch(ChallengesViewModel.Action.Init) }
                .launchIn(this)

            // Observe the state
            viewModel.stateFlow()
                .map { state -> state.isLoading }
                .onEach { isLoading -> binding.swipeRefreshChallenges.isRefreshing = isLoading }
                .launchIn(this)

            // Each state emission submits its challenge data to the adapter.
            viewModel.stateFlow()
                .map { state -> state.challengesData }
                .onEach(challengesAdapter::submitList)
                .launchIn(this)

            // Observe Effects
            viewModel.effects()
                .onEach {
                    // Effects other than Error are ignored here.
                    if (it is ChallengesViewModel.Effect.Error) {
                        showError(it.throwable) {
                            viewModel.dispatch(ChallengesViewModel.Action.Init)
                        }
                    }
                }
                .launchIn(this)
        }
    }
}
