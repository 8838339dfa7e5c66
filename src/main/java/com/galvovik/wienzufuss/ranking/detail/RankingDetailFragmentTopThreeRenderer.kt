/*
 * Fills the podium views for places one to three from a leaderboard. Each entry at position 1, 2
 * or 3 sets that place's name, queues its avatar load through the fragment's image loader and
 * shows its step count through a shared template. Entries at any other position are ignored. A
 * null leaderboard or list leaves the views untouched, so places missing from the list keep
 * whatever they showed before.
 */
package com.galvovik.wienzufuss.ranking.detail

import coil.request.ImageRequest
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard
import com.galvovik.wienzufuss.utils.formatInteger

/**
 * Fills the podium (first three places) with the users of the leaderboard.
 */
internal class RankingDetailFragmentTopThreeRenderer(
    private val fragment: RankingDetailFragment,
) : suspend (RankingLeaderboard?) -> Unit {

    override suspend fun invoke(leaderboard: RankingLeaderboard?) {
        with(fragment) {
            // Entries are handled in list order; if two share a position, the later one overwrites
            // the earlier.
            leaderboard?.list?.forEach { entry ->

                when (entry.position) {
                    1 -> {
                        binding.firstPlaceName.text = entry.username
                        // The load is queued, not awaited. The user icon is shown while it loads
                        // and if it fails, and hardware bitmaps are turned off.
                        imageLoader.enqueue(
                            ImageRequest.Builder(binding.ivUserLogoFirstPlace.context)
                                .data(entry.picture)
                                .target(binding.ivUserLogoFirstPlace)
                                .allowHardware(false)
                                .placeholder(R.drawable.ic_user)
                                .error(R.drawable.ic_user)
                                .build()
                        )
                        // Steps are converted with toInt, formatted, and placed into the steps
                        // template.
                        binding.firstPlaceSteps.text = getString(
                            R.string.leaderboard_detail_template_steps,
                            entry.steps.toInt().formatInteger(),
                        )
                    }
                    // Same steps as for first place, aimed at the second-place views.
                    2 -> {
                        binding.secondPlaceName.text = entry.username
                        imageLoader.enqueue(
                            ImageRequest.Builder(binding.ivUserLogoSecondPlace.context)
                                .data(entry.picture)
                                .target(binding.ivUserLogoSecondPlace)
                                .allowHardware(false)
                                .placeholder(R.drawable.ic_user)
                                .error(R.drawable.ic_user)
                                .build()
                        )
                        binding.secondPlaceSteps.text = getString(
                            R.string.leaderboard_detail_template_steps,
                            entry.steps.toInt().formatInteger(),
                        )
                    }
                    // Same steps again, aimed at the third-place views.
                    3 -> {
                        binding.thirdPlaceName.text = entry.username
                        imageLoader.enqueue(
                            ImageRequest.Builder(binding.ivUserLogoThirdPlace.context)
                                .data(entry.picture)
                                .target(binding.ivUserLogoThirdPlace)
                                .allowHardware(false)
                                .placeholder(R.drawable.ic_user)
                                .error(R.drawable.ic_user)
                                .build()
                        )
                        binding.thirdPlaceSteps.text = getString(
                            R.string.leaderboard_detail_template_steps,
                            entry.steps.toInt().formatInteger(),
                        )
                    }
                }
            }
        }
    }
}
