/*
 * Returns the fragment's arguments Bundle each time it is invoked, and throws
 * IllegalStateException instead of returning null when the fragment has no arguments.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail.leaderboard

import android.os.Bundle
import androidx.fragment.app.Fragment

class ChallengesLeaderboardFragmentArgumentsLookup(private val fragment: Fragment) :
    () -> Bundle {
  override fun invoke(): Bundle {
    val result = fragment.getArguments()
    if (result == null) throw IllegalStateException("Fragment ${fragment} has null arguments")
    return result
  }
}
