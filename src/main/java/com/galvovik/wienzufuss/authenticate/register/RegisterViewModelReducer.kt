/*
 * Builds each new state as a copy of the previous one with only the field named by the mutation
 * replaced. For example, SetLoading(true) yields the old state with isLoading set to true. The
 * effect controller is never used, so reducing emits no effects.
 */
package com.galvovik.wienzufuss.authenticate.register

import at.cyrotia.control.EffectReducerContext

/**
 * The way to change the registration's state.
 */
internal object RegisterViewModelReducer :
        (EffectReducerContext<RegisterViewModel.Effect>, RegisterViewModel.Mutation, RegisterViewModel.State) -> RegisterViewModel.State {
    override fun invoke(
        effectController: EffectReducerContext<RegisterViewModel.Effect>,
        mutation: RegisterViewModel.Mutation,
        previousState: RegisterViewModel.State
    ): RegisterViewModel.State = with(previousState) {
        // Because this when is an expression, it must cover every Mutation subtype, so adding a
        // subtype without a branch fails to compile.
        when (mutation) {
            is RegisterViewModel.Mutation.SetNewsletter -> copy(newsLetter = mutation.newsLetter)
            is RegisterViewModel.Mutation.SetUserName -> copy(username = mutation.username)
            is RegisterViewModel.Mutation.SetLoading -> copy(isLoading = mutation.loading)
            is RegisterViewModel.Mutation.SetBirthday -> copy(year = mutation.year)
            is RegisterViewModel.Mutation.SetGender -> copy(gender = mutation.gender)
            is RegisterViewModel.Mutation.SetDistrict -> copy(district = mutation.district)
            is RegisterViewModel.Mutation.SetDistricts -> copy(districts = mutation.districts)
            is RegisterViewModel.Mutation.SetUser -> copy(user = mutation.user)
            is RegisterViewModel.Mutation.SetImageUri -> copy(imageUri = mutation.uri)
        }
    }
}
