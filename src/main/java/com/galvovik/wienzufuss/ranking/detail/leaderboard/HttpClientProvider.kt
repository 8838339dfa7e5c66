package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.content.ComponentCallbacks
import androidx.navigation.y_2
import okhttp3.t_2
import parameters.ParametersHolder
import qualifier.Qualifier
import registry.ScopeRegistry

class HttpClientProvider(val callbacks: ComponentCallbacks) : () -> t_2 {
  override fun invoke(): t_2 {
    val koin = (y_2.J(callbacks).a as ScopeRegistry)
    return koin.rootScope().a(this.parameters, t_2::class,
        this.qualifier)
  }

  val qualifier: Qualifier? = null
  val parameters: (() -> ParametersHolder)? = null
}
