/*
 * Checks the address form a user submits, sends it to the user repository, and loads the current
 * user when the store starts. Actions go through the mutator into Mutations, which the reducer
 * folds into State. Validation failures and request outcomes leave as one-off Effects rather than
 * as state. The mutationsTransformer merges the action mutations with a fetch of the user, so both
 * paths set the shared isLoading flag.
 */
package com.galvovik.wienzufuss.coupons.event.address

import androidx.lifecycle.viewModelScope

import at.cyrotia.control.EffectController
import at.cyrotia.control.createEffectController

import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.user.Address
import com.galvovik.wienzufuss.core.model.user.User
import com.galvovik.wienzufuss.core.model.user.UserAddressPostRequest
import com.galvovik.wienzufuss.core.repo.UserRepository

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge

class EventAddressViewModel(
    private val userRepo: UserRepository
) : EffectViewModel<EventAddressViewModel.Action, EventAddressViewModel.State, EventAddressViewModel.Effect>() {

    sealed class Action {
        data class SetUserData(val data: UserData) : Action()
    }

    /**
     * Mutations are internal only: the reducer turns each one into a copy of State with a single
     * field replaced.
     */
    sealed class Mutation {
        data class SetUser(val user: User?) : Mutation()
        data class SetLoading(val isLoading: Boolean) : Mutation()
    }

    sealed class Effect {
        object Success : Effect()
        data class Error(val throwable: Throwable) : Effect()
        object ForenameEmpty : Effect()
        object SurnameEmpty : Effect()
        object AddressEmpty : Effect()
        object PostcodeEmpty : Effect()
        object PlaceEmpty : Effect()
    }

    data class State(
        val user: User? = null,
        val isLoading: Boolean = false
    )

    data class UserData(
        val forename: String = "",
        val surname: String = "",
        val addition: String = "",
        val address: String = "",
        val email: String = "",
        val postcode: String = "",
        val place: String = ""
    )

    override val store: EffectController<Action, State, Effect> = viewModelScope.createEffectController(
        initialState = State(),
        mutator = { action ->
            when (action) {
                is Action.SetUserData -> flow<Mutation> {
                    // Every empty required field is reported before giving up.
                    var hasEmptyField = false
                    if (action.data.forename.isEmpty()) {
                        emitEffect(Effect.ForenameEmpty)
                        hasEmptyField = true
                    }
                    if (action.data.surname.isEmpty()) {
                        emitEffect(Effect.SurnameEmpty)
                        hasEmptyField = true
                    }
                    if (action.data.address.isEmpty()) {
                        emitEffect(Effect.AddressEmpty)
                        hasEmptyField = true
                    }
                    // The postcode must parse as an Int, not merely be non-empty, so "1010" passes
                    // while "" or "A-1010" raises PostcodeEmpty.
                    if (action.data.postcode.toIntOrNull() == null) {
                        emitEffect(Effect.PostcodeEmpty)
                        hasEmptyField = true
                    }
                    if (action.data.place.isEmpty()) {
                        emitEffect(Effect.PlaceEmpty)
                        hasEmptyField = true
                    }
                    // Returning here, before SetLoading, leaves isLoading untouched when the form
                    // is invalid, so only effects reach the UI.
                    if (hasEmptyField) return@flow

                    emit(Mutation.SetLoading(true))

                    // toInt below cannot throw because the check above rejected every postcode
                    // that toIntOrNull could not parse.
                    val address = Address(
                        forename = action.data.forename,
                        surname = action.data.surname,
                        address = action.data.address,
                        postalCode = action.data.postcode.toInt(),
                        city = action.data.place,
                        additionalAddressInformation = action.data.addition
                    )

                    // Both outcomes become effects, and State.user is not updated from the
                    // submitted address.
                    userRepo.updateAddress(UserAddressPostRequest(address))
                        .onSuccess { emitEffect(Effect.Success) }
                        .onFailure { emitEffect(Effect.Error(it)) }

                    // This runs after either outcome, so the loading flag is cleared whether the
                    // update succeeded or failed.
                    emit(Mutation.SetLoading(false))
                }
            }
        },
        reducer = { mutation, previousState ->
            when (mutation) {
                is Mutation.SetUser -> previousState.copy(user = mutation.user)
                is Mutation.SetLoading -> previousState.copy(isLoading = mutation.isLoading)
            }
        },
        mutationsTransformer = { flows ->
            // The current user is loaded alongside the incoming mutations.
            merge(
                flows,
                flow<Mutation> {
                    // This flow is merged with the action mutations, so its loading flag shares
                    // State.isLoading with the address update.
                    emit(Mutation.SetLoading(true))
                    // A failed fetch raises the same Error effect as a failed update, so observers
                    // cannot tell from the effect alone which request failed.
                    userRepo.fetchUser()
                        .onSuccess { emit(Mutation.SetUser(it)) }
                        .onFailure { emitEffect(Effect.Error(it)) }
                    emit(Mutation.SetLoading(false))
                }
            )
        }
    )
}
