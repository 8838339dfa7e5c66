package com.galvovik.wienzufuss.ranking.challenges.detail

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Scopes the view model to this fragment, rather than to its activity or a navigation graph.
 */
class ChallengesDetailFragmentViewModelOwner(
        private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        // the fragment serves as both the store owner and the state registry owner
        return ViewModelOwner(fragment, fragment)
    }
}
