package com.galvovik.wienzufuss.authenticate

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

internal class AuthenticationFragmentNavControllerClosure2(private val fragment: Fragment) : () -> NavController {
    override fun invoke(): NavController {
        return fragment.findNavController()
    }
}
