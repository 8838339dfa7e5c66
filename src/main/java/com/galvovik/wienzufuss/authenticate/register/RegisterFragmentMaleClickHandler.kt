/*
 * Handles a click on the male option: sets ic_check at the right of tvMale, clears the drawables
 * of the female and divers rows, then dispatches OnGenderSeleced with Gender.MALE to the view
 * model.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.user.Gender

internal class RegisterFragmentMaleClickHandler(
    private val fragment: RegisterFragment,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(click: Unit) {
        val binding = fragment.binding
        binding.tvMale.apply {
          setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
        }
        binding.tvFemale.apply {
          setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        binding.tvDivers.apply {
          setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
        fragment.viewModel.dispatch(RegisterViewModel.Action.OnGenderSeleced(Gender.MALE))
    }
}
