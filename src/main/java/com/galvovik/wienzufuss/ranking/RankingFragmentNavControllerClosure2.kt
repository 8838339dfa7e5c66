package com.galvovik.wienzufuss.ranking

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import i1.findNavController

internal class RankingFragmentNavControllerClosure2(
  private val fragment: Fragment,
) : () -> NavController {
    override fun invoke(): NavController = fragment.findNavController()
}
