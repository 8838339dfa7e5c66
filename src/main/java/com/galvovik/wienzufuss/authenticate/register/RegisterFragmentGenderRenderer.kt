/*
 * Renders the gender from state: it first clears the right-hand drawable on all three rows, then
 * puts ic_check on the row that matches the gender.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.user.Gender

internal class RegisterFragmentGenderRenderer(
    private val fragment: RegisterFragment
) : suspend (Gender) -> Unit {

    override suspend fun invoke(gender: Gender): Unit = with(fragment.binding) {
        // Clearing first leaves a single check, so a change from MALE to FEMALE also removes the
        // male mark.
        tvMale.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tvFemale.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        tvDivers.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

        when (gender) {
            Gender.MALE -> tvMale.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            Gender.FEMALE -> tvFemale.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
            Gender.DIVERS -> tvDivers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
        }
    }
}
