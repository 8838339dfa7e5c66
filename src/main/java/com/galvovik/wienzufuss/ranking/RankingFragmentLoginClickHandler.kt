/*
 * Handles a login click by navigating the parent nav controller, not the fragment's own, to the
 * choose-login destination with no arguments.
 */
package com.galvovik.wienzufuss.ranking

import com.galvovik.wienzufuss.R

internal class RankingFragmentLoginClickHandler(
    private val fragment: RankingFragment,
) : suspend (Unit) -> Unit {
    override suspend operator fun invoke(unit: Unit) {
        fragment.parentNavController.value.navigate(R.id.action_to_chooselogin, null, null)
    }
}
