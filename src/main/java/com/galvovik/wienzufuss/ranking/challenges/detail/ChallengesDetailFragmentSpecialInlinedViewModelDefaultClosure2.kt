package com.galvovik.wienzufuss.ranking.challenges.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.y_2

//////////////////////////
// VIEW MODEL PROVIDERS //
//////////////////////////
class ChallengesDetailFragmentSpecialInlinedViewModelDefaultClosure2(
        private val fragment: Fragment,
        private val owner: ChallengesDetailFragmentSpecialInlinedViewModelDefaultClosure,
        private val parameters: (() -> md.a_2)?
) : () -> ChallengesDetailViewModel {
    private val qualifier: nd.a_2? = null
    private val state: (() -> Bundle)? = null

    override fun invoke(): ChallengesDetailViewModel {
        return y_2.L(fragment, qualifier, state, owner, ChallengesDetailViewModel::class, parameters)
    }
}
