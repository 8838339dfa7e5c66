/*
 * Handles a click on the female option: clears the check on the male and divers rows, puts
 * ic_check at the right of the female row, then dispatches OnGenderSeleced with Gender.FEMALE.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.user.Gender

internal class RegisterFragmentFemaleClickHandler(
    private val fragment: RegisterFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(click: Unit) {
        fragment.binding.tvMale.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        fragment.binding.tvDivers.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        fragment.binding.tvFemale.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
        fragment.viewModel.dispatch(RegisterViewModel.Action.OnGenderSeleced(Gender.FEMALE))
    }
}
