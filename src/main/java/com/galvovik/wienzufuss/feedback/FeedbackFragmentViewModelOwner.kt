/*
 * Builds a Koin view model owner from the fragment, which is passed for both constructor
 * arguments.
 */
package com.galvovik.wienzufuss.feedback

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FeedbackFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner(fragment, fragment)
}
