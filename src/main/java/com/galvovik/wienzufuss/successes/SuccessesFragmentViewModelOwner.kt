package com.galvovik.wienzufuss.successes

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Creates the owner from which the fragment's view model is obtained.
 */
public class SuccessesFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * The fragment is passed twice, as the view-model store and as the saved-state registry owner.
     */
    override fun invoke(): ViewModelOwner =
            ViewModelOwner(fragment, fragment)
}
