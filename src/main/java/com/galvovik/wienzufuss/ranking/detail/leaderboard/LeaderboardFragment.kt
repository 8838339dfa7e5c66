/*
 * Shows a paged leaderboard for the territory and interval passed as navigation arguments. The
 * view model is built from those two arguments. Each time the view lifecycle starts, three
 * collectors on its state flow begin, and they are cancelled when it stops. They feed paging data
 * to the adapter, set the app bar title and toggle the app bar loading indicator, each reacting
 * only when its own mapped field changes.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.ImageLoader
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.base.ui.launchOnStartCancelOnStop
import com.galvovik.wienzufuss.base.ui.viewBinding
import com.galvovik.wienzufuss.databinding.FragmentLeaderboardBinding
import com.galvovik.wienzufuss.main.findMainAppBar
import com.galvovik.wienzufuss.main.MainAppBarConfig
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LeaderboardFragment : BaseFragment(R.layout.fragment_leaderboard) {

    private val binding by viewBinding(FragmentLeaderboardBinding::bind)
    private val navController by lazy { findNavController() }
    private val args by navArgs<LeaderboardFragmentArgs>()

    /**
     * The navigation arguments are read when the view model is first created, so the fragment's
     * arguments bundle must already hold them.
     */
    private val viewModel: LeaderboardViewModel by viewModel {
        parametersOf(args.territoryArg, args.intervalArg)
    }

    private val okHttpClient: OkHttpClient by inject()

    /**
     * Lazy because requireContext needs an attached fragment; it is first built when the adapter
     * is resolved with it as a parameter.
     */
    private val imageLoader: ImageLoader by lazy {
        ImageLoader.Builder(requireContext())
            .okHttpClient(okHttpClient)
            .build()
    }

    private val leaderboardAdapter: LeaderboardAdapter by inject {
        parametersOf(imageLoader)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The block reruns on every start, so the adapter and layout manager are assigned again
        // each time.
        viewLifecycleOwner.lifecycle.launchOnStartCancelOnStop {
            findMainAppBar()?.applyState(MainAppBarConfig.TOOLBAR_WITH_BACK)
            binding.rvLeaderboard.let { rvLeaderboard ->
                rvLeaderboard.adapter = leaderboardAdapter
                rvLeaderboard.layoutManager = LinearLayoutManager(requireContext())
            }

            viewModel.stateFlow
                .map { it.pagingData }
                .distinctUntilChanged()
                .onEach { pagingData ->
                    pagingData?.let {
                        // submitData suspends while its paging stream is active, so it runs in a
                        // child coroutine to keep later emissions flowing.
                        launch {
                            leaderboardAdapter.submitData(it)
                        }
                    }
                }
                .launchIn(this)

            viewModel.stateFlow
                .map { it.territoryArg }
                .distinctUntilChanged()
                .onEach { territoryArg ->
                    // Without a territory the city-wide title is shown
                    findMainAppBar()?.setTitle(
                        getString(
                            if (territoryArg != null) {
                                R.string.leaderboard_title_district
                            } else {
                                R.string.leaderboard_title_city
                            }
                        )
                    )
                }
                .launchIn(this)

            viewModel.stateFlow
                .map { it.isLoading }
                .distinctUntilChanged()
                .onEach { loading ->
                    findMainAppBar()?.setLoading(loading)
                }
                .launchIn(this)
        }
    }
}
