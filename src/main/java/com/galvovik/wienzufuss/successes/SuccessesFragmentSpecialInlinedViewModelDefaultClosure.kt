package com.galvovik.wienzufuss.successes

import androidx.fragment.app.Fragment

/**
 * Creates the owner from which the fragment's view model is obtained.
 */
public class SuccessesFragmentSpecialInlinedViewModelDefaultClosure(private val fragment: Fragment) : () -> ed.a_2 {
    override fun invoke(): ed.a_2 =
            ed.a_2(fragment.w(), fragment)
}
