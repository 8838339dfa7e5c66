/*
 * Each call looks up an OkHttpClient in the Koin container reached through the given component
 * callbacks.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.content.ComponentCallbacks
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HttpClientProvider(val callbacks: ComponentCallbacks) : () -> OkHttpClient {
  override fun invoke(): OkHttpClient {
    val koin = callbacks.getKoin()
    return koin.get(OkHttpClient::class,
        this.qualifier, this.parameters)
  }

  /**
   * With both of these null, the lookup asks for the unqualified OkHttpClient definition and
   * passes no parameters.
   */
  val qualifier: Qualifier? = null
  val parameters: (() -> ParametersHolder)? = null
}
