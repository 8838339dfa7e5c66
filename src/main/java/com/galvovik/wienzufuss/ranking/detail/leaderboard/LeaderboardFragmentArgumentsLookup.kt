/*
 * Returns the fragment's argument bundle, read at each call rather than when this object is built.
 */
package com.galvovik.wienzufuss.ranking.detail.leaderboard

import android.os.Bundle
import androidx.fragment.app.Fragment

class LeaderboardFragmentArgumentsLookup(
  private val fragment: Fragment,
) : () -> Bundle {
  override fun invoke(): Bundle {
    // A fragment that was never given arguments fails here with an IllegalStateException.
    return fragment.arguments
        ?: throw IllegalStateException("Fragment "+fragment +" has null arguments")
  }
}
