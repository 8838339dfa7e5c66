/*
 * Resolves a LeaderboardAdapter from Koin through the given component callbacks and passes on the
 * supplied parameters, which the module's factory reads as its image loader.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LeaderboardFragmentLeaderboardAdapterLookup(
  val callbacks: ComponentCallbacks,
  val parameters: () -> ParametersHolder,
) : () -> LeaderboardAdapter {
  override fun invoke(): LeaderboardAdapter {
    val koin = callbacks.getKoin()
    return koin.get(LeaderboardAdapter::class,
        this.qualifier, this.parameters)
  }

  /**
   * Null, so the lookup takes the unqualified adapter definition.
   */
  val qualifier: Qualifier? = null
}
