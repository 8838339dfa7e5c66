/*
 * Navigates the main navigation controller to the choose-login destination on each invocation,
 * with no arguments and no options.
 */
package com.galvovik.wienzufuss.successes

import com.galvovik.wienzufuss.R

internal class SuccessesFragmentLoginClickHandler(private val fragment: SuccessesFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(unit: Unit) {
        fragment.mainNavController.value.navigate(R.id.action_to_chooselogin, null, null)
    }
}
