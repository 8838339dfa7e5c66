/*
 * Gets the fragment's LeaderboardViewModel through Koin, scoped to the owner that the provider
 * builds from the fragment; the given parameters become the view model's second and third
 * constructor arguments.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class LeaderboardFragmentViewModelLookup(
  val fragment: Fragment,
  val owner: FragmentStoreOwnerProvider,
  val parameters: () -> ParametersHolder,
) : () -> LeaderboardViewModel {
  override fun invoke(): LeaderboardViewModel {
    return fragment.getViewModel(qualifier, owner,
        parameters)
  }

  /**
   * Null, so the unqualified view model definition is used.
   */
  val qualifier: Qualifier? = null
  val state: (() -> Bundle)? = null
}
