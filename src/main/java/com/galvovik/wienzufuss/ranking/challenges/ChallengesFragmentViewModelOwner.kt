/*
 * Builds a Koin ViewModelOwner that uses the fragment as both store and saved-state registry,
 * scoping view models to it.
 */
package com.galvovik.wienzufuss.ranking.challenges

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ChallengesFragmentViewModelOwner(private val fragment: Fragment) :
    () -> ViewModelOwner {

    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(
            fragment,
            fragment
        )

    }
}
