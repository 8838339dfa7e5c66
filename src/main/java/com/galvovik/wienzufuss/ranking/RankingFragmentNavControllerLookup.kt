/*
 * Returns the NavController for the wrapped fragment; findNavController throws
 * IllegalStateException when the fragment is not inside a navigation host.
 */
package com.galvovik.wienzufuss.ranking

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

internal class RankingFragmentNavControllerLookup(
  private val fragment: Fragment,
) : () -> NavController {
    override fun invoke(): NavController = fragment.findNavController()
}
