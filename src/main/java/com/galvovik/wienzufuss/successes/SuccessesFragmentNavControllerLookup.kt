/*
 * Finds the fragment's NavController anew on each call through NavHostFragment, which throws when
 * the fragment has no navigation host.
 */
package com.galvovik.wienzufuss.successes

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

internal class SuccessesFragmentNavControllerLookup(
    private val fragment: Fragment
) : () -> NavController {
    override fun invoke(): NavController = NavHostFragment.findNavController(fragment)
}
