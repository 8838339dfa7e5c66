package com.galvovik.wienzufuss.ranking.challenges.detail

import androidx.fragment.app.Fragment

class ChallengesDetailFragmentSpecialInlinedViewModelDefaultClosure(
        private val fragment: Fragment
) : () -> ed.a_2 {
    override fun invoke(): ed.a_2 {
        // the fragment serves as both the store owner and the state registry owner
        return ed.a_2(fragment.w(), fragment)
    }
}
