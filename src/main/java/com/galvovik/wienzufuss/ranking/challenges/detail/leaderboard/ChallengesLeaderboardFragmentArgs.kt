/*
 * Carries the one nullable challenge title that is handed to the leaderboard screen as a
 * navigation argument. Equality and hashing depend only on that title, and the companion factory
 * rebuilds the object from a Bundle.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard

import android.os.Bundle
import androidx.navigation.NavArgs

class ChallengesLeaderboardFragmentArgs(
  val challengeTitleArg: String?
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChallengesLeaderboardFragmentArgs) return false
    if (challengeTitleArg != other.challengeTitleArg) return false
    return true
  }

  override fun hashCode(): Int = challengeTitleArg?.hashCode() ?: 0

  override fun toString(): String = "ChallengesLeaderboardFragmentArgs(challengeTitleArg=$challengeTitleArg)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChallengesLeaderboardFragmentArgs {
      bundle.classLoader = ChallengesLeaderboardFragmentArgs::class.java.classLoader
      val _challengeTitle : String?
      if (bundle.containsKey("challengeTitleArg")) {
        _challengeTitle = bundle.getString("challengeTitleArg")
      } else {
        throw IllegalArgumentException("Required argument \"challengeTitleArg\" is missing and does not have an android:defaultValue")
      }
      return ChallengesLeaderboardFragmentArgs(_challengeTitle)
    }
  }
}
