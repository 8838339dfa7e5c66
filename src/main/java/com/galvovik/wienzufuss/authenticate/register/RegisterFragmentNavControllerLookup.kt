/*
 * Looks up the fragment's NavController again on each invoke through findNavController, which
 * throws when the fragment is not hosted in navigation.
 */
package com.galvovik.wienzufuss.authenticate.register

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

internal class RegisterFragmentNavControllerLookup(private val fragment: Fragment) : () -> NavController {
    override fun invoke(): NavController {
        return fragment.findNavController()
    }
}
