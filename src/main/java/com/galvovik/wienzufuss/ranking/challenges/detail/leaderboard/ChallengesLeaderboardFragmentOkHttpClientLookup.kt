/*
 * Asks Koin for an OkHttpClient on each invocation. The component callbacks serve as the lookup
 * source, and the request carries no qualifier and no parameters.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard

import android.content.ComponentCallbacks
import okhttp3.OkHttpClient
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChallengesLeaderboardFragmentOkHttpClientLookup(private val callbacks: ComponentCallbacks) :
    () -> OkHttpClient {
  private val qualifier: Qualifier? = null

  private val parameters: ParametersDefinition? = null

  override fun invoke(): OkHttpClient = callbacks.get(qualifier, parameters)
}
