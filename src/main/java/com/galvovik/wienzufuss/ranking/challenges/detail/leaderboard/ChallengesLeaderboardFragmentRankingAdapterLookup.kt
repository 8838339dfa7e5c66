/*
 * Resolves a RankingAdapter from Koin on each invocation and forwards the caller's parameters. The
 * module's factory destructures an ImageLoader from those parameters, so the caller must supply
 * one.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard

import android.content.ComponentCallbacks
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChallengesLeaderboardFragmentRankingAdapterLookup(private val callbacks: ComponentCallbacks,
        private val parameters: ParametersDefinition?) : () -> RankingAdapter {
  private val qualifier: Qualifier? = null

  override fun invoke(): RankingAdapter = callbacks.get(qualifier, parameters)
}
