package com.galvovik.wienzufuss.ranking.challenges.detail

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

internal class ChallengesDetailFragmentNavControllerClosure2(
    receiver: Any
) : () -> NavController {
    override fun invoke(): NavController {
        val navController = (receiver as Fragment).findNavController()
        return navController
    }
    private val receiver: Any = receiver
}
