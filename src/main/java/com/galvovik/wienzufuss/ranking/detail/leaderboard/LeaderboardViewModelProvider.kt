package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.y_2
import parameters.ParametersHolder
import qualifier.Qualifier

class LeaderboardViewModelProvider(
  val fragment: Fragment,
  val owner: FragmentStoreOwnerProvider,
  val parameters: () -> ParametersHolder,
) : () -> LeaderboardViewModel {
  override fun invoke(): LeaderboardViewModel {
    return y_2.L(fragment, qualifier, state, owner,
        LeaderboardViewModel::class,
        parameters)
  }

  val qualifier: Qualifier? = null
  val state: (() -> Bundle)? = null
}
