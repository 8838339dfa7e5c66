/*
 * Shows the leaderboard for one challenge. The challenge title from the navigation arguments is
 * passed to the view model, and its state flow feeds both a title text view and a ranking list
 * adapter. The adapter loads images through a Coil loader built on the injected OkHttp client.
 * When the view is created, the main app bar switches to a toolbar with a back button, two flow
 * collectors start, and the recycler view gets its adapter.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.ImageLoader
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.main.MainAppBarConfig
import com.galvovik.wienzufuss.databinding.FragmentLeaderboardBinding
import com.galvovik.wienzufuss.main.findMainAppBar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChallengesLeaderboardFragment : Fragment(R.layout.fragment_leaderboard) {

    private val binding by viewBinding(FragmentLeaderboardBinding::bind)
    private val navArgs by navArgs<ChallengesLeaderboardFragmentArgs>()
    /**
     * The title argument is the view model's Koin parameter, so navigation arguments must be
     * present when the view model is first read.
     */
    private val viewModel by viewModel<ChallengesLeaderboardViewModel> {
        parametersOf(navArgs.challengeTitleArg)
    }
    private val okHttpClient: OkHttpClient by inject()
    /**
     * Lazy, so requireContext runs only on first use, once the fragment is attached.
     */
    private val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(requireContext())
            .okHttpClient(okHttpClient)
            .build()
    }
    private val adapter: RankingAdapter by inject { parametersOf(imageLoader) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            findMainAppBar()
                ?.apply {
                    this.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
                    setTitle(getString(R.string.challenges_leaderboard_title))
                }
            // Null lists are dropped and equal consecutive lists are skipped, so submitList only
            // sees new, non-null lists.
            viewModel.stateFlow
                .map { it.userList }
                .filterNotNull()
                .distinctUntilChanged()
                .onEach { adapter.submitList(it) }
                .launchIn(this)
            // Both collectors are children of the view lifecycle coroutine and stop when the view
            // is destroyed.
            viewModel.stateFlow
                .map { it.challengeTitle }
                .distinctUntilChanged()
                .onEach { binding.tvTitle.text = it }
                .launchIn(this)
            // launchIn does not suspend, so the recycler view is set up right after both
            // collectors start.
            binding.rvLeaderboard.layoutManager = LinearLayoutManager(context)
            binding.rvLeaderboard.adapter = adapter
        }
    }
}
