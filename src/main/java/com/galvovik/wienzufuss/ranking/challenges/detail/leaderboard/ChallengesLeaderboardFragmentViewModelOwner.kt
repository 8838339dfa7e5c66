/*
 * Builds a Koin ViewModelOwner that uses the given fragment both as its view-model store and as
 * its saved-state registry owner.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ChallengesLeaderboardFragmentViewModelOwner(private val fragment: Fragment) :
    () -> ViewModelOwner {
  override fun invoke(): ViewModelOwner = ViewModelOwner(fragment,
      fragment)
}
