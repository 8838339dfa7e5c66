/*
 * Rebuilds this screen's navigation arguments from a Bundle, requiring the "challengeID" key and
 * throwing IllegalArgumentException when it is absent.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChallengesDetailFragmentArgs(
  val challengeID: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChallengesDetailFragmentArgs {
      bundle.classLoader = ChallengesDetailFragmentArgs::class.java.classLoader
      val __challengeID : Int
      // The key is checked first because getInt returns 0 for a missing key, which could not be
      // told apart from a real ID of 0.
      if (bundle.containsKey("challengeID")) {
        __challengeID = bundle.getInt("challengeID")
      } else {
        throw IllegalArgumentException("Required argument \"challengeID\" is missing and does not have an android:defaultValue")
      }
      return ChallengesDetailFragmentArgs(__challengeID)
    }
  }
}
