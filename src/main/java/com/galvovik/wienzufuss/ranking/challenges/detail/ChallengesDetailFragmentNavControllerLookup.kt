/*
 * Returns the NavController for the given fragment, looked up with findNavController on each call
 * instead of being cached.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

internal class ChallengesDetailFragmentNavControllerLookup(
    receiver: Fragment
) : () -> NavController {
    override fun invoke(): NavController {
        val navController = receiver.findNavController()
        return navController
    }
    private val receiver: Fragment = receiver
}
