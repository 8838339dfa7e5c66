/*
 * Wraps the fragment as a no-argument function that looks up its NavController each time it is
 * invoked.
 */
package com.galvovik.wienzufuss.ranking.detail

import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

internal class RankingDetailFragmentNavControllerLookup(
    private val fragment: RankingDetailFragment,
) : () -> NavController {
    override fun invoke() = fragment.findNavController();
}
