package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.content.ComponentCallbacks
import androidx.navigation.y_2
import images.ImageLoaderWrapper
import parameters.ParametersHolder
import qualifier.Qualifier
import registry.ScopeRegistry

class RepoProvider(
  val callbacks: ComponentCallbacks,
  val parameters: () -> ParametersHolder,
) : () -> ImageLoaderWrapper {
  override fun invoke(): ImageLoaderWrapper {
    val koin = (y_2.J(callbacks).a as ScopeRegistry)
    return koin.rootScope().a(this.parameters, ImageLoaderWrapper::class,
        this.qualifier)
  }

  val qualifier: Qualifier? = null
}
