/*
 * Obtains the leaderboard view model through Koin's fragment view-model helper, using the supplied
 * owner and parameters and no qualifier.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ChallengesLeaderboardFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: ChallengesLeaderboardFragmentViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> ChallengesLeaderboardViewModel {
  private val qualifier: Qualifier? = null

  private val state: (() -> Bundle)? = null

  /**
   * The parameters must carry the challenge title string, because the module's viewModel
   * definition destructures it as its only parameter.
   */
  override fun invoke(): ChallengesLeaderboardViewModel = fragment.getViewModel(qualifier, owner,
      parameters)
}
