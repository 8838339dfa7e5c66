/*
 * Holds the state of a registration or profile form. It turns user actions into state changes and
 * one-off effects through an effect controller. The mutator maps each Action to a flow of
 * Mutations, and the reducer folds each Mutation into a copy of the previous State. Saving also
 * emits an Effect for the screen to handle once. Two loader flows built from this view model are
 * merged into the mutation stream, so their mutations reach the same reducer as the action-driven
 * ones.
 */
package com.galvovik.wienzufuss.authenticate.register

import android.net.Uri
import androidx.lifecycle.viewModelScope
import at.cyrotia.control.ControllerStart
import at.cyrotia.control.createEffectController
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.ui.EffectViewModel
import com.galvovik.wienzufuss.core.model.shared.District
import com.galvovik.wienzufuss.core.model.user.Gender
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge

/**
 * mode decides which success effect a save produces: RegisterMode.New yields Registered, and any
 * other mode yields Updated.
 */
class RegisterViewModel(internal val userRepository: UserRepository, internal val mode: RegisterMode) : EffectViewModel<RegisterViewModel.Action, RegisterViewModel.State, RegisterViewModel.Effect>() {

    sealed class Action {
        /**
         * Handled by a flow built from RegisterViewModelDismissMutator, which receives both this
         * view model and the mutator's receiver.
         */
        object Initialize : Action()
        data class OnImageAdded(val uri: Uri) : Action()
        data class OnGenderSeleced(val gender: Gender) : Action()
        data class OnBirthdaySelected(val year: Int) : Action()
        data class OnDistrictSelected(val district: District) : Action()
        /**
         * Carries the complete request sent to the repository. The form fields held in State are
         * not read when saving.
         */
        data class OnSaveClick(val user: UserDataPostRequest) : Action()
    }

    sealed class Effect {
        object Registered : Effect()
        object Updated : Effect()
        object Dismissed : Effect()
        data class Error(val throwable: Throwable) : Effect()
    }

    /**
     * The mutator creates only SetImageUri, SetGender, SetBirthday, SetDistrict and SetLoading.
     * The other cases must come from the Initialize flow or the merged loader flows.
     */
    sealed class Mutation {
        data class SetImageUri(val uri: Uri) : Mutation()
        data class SetUserName(val username: String) : Mutation()
        data class SetGender(val gender: Gender) : Mutation()
        data class SetDistrict(val district: District) : Mutation()
        data class SetBirthday(val year: Int) : Mutation()
        data class SetUser(val user: FirebaseUser) : Mutation()
        data class SetDistricts(val districts: List<District>) : Mutation()
        data class SetLoading(val loading: Boolean) : Mutation()
        /**
         * Constructed without an argument, this turns the newsletter flag on, while State starts
         * with it off.
         */
        data class SetNewsletter(val newsLetter: Boolean = true) : Mutation()
    }

    /**
     * Every field starts as null, empty or false, so the screen has to cope with missing values
     * until actions or loaders fill them in.
     */
    data class State(
            val user: FirebaseUser? = null,
            val imageUri: Uri? = null,
            val username: String? = null,
            val gender: Gender? = null,
            val district: District? = null,
            val year: Int? = null,
            val districts: List<District> = emptyList(),
            val isLoading: Boolean = false,
            val newsLetter: Boolean = false
    )

    /**
     * For districts 1 to 23, the third value equals the id times ten plus 1000; for example,
     * district 5 gives 1050. The last entry does not follow this pattern.
     */
    internal val districts = listOf(
            District(1, R.string.district_1, 1010),
            District(2, R.string.district_2, 1020),
            District(3, R.string.district_3, 1030),
            District(4, R.string.district_4, 1040),
            District(5, R.string.district_5, 1050),
            District(6, R.string.district_6, 1060),
            District(7, R.string.district_7, 1070),
            District(8, R.string.district_8, 1080),
            District(9, R.string.district_9, 1090),
            District(10, R.string.district_10, 1100),
            District(11, R.string.district_11, 1110),
            District(12, R.string.district_12, 1120),
            District(13, R.string.district_13, 1130),
            District(14, R.string.district_14, 1140),
            District(15, R.string.district_15, 1150),
            District(16, R.string.district_16, 1160),
            District(17, R.string.district_17, 1170),
            District(18, R.string.district_18, 1180),
            District(19, R.string.district_19, 1190),
            District(20, R.string.district_20, 1200),
            District(21, R.string.district_21, 1210),
            District(22, R.string.district_22, 1220),
            District(23, R.string.district_23, 1230),
            District(24, R.string.district_24, 9999))

    /**
     * The transformer merges the action-driven mutations with the two loader flows, so loader
     * results and user edits reach the reducer in arrival order. ControllerStart.Immediately is
     * passed so the controller is started at creation rather than on a later trigger.
     */
    override val store = viewModelScope.createEffectController<Action, Mutation, State, Effect>(
            initialState = State(),
            mutator = { action ->
                when (action) {
                    is Action.Initialize -> flow(RegisterViewModelDismissMutator(this@RegisterViewModel, this))
                    is Action.OnImageAdded -> flowOf(Mutation.SetImageUri(action.uri))
                    is Action.OnGenderSeleced -> flowOf(Mutation.SetGender(action.gender))
                    is Action.OnBirthdaySelected -> flowOf(Mutation.SetBirthday(action.year))
                    is Action.OnDistrictSelected -> flowOf(Mutation.SetDistrict(action.district))
                    is Action.OnSaveClick -> {
                        flow {
                            // Loading is switched on before the repository call so the screen can
                            // show progress while the update runs.
                            emit(Mutation.SetLoading(true))
                            // The returned result is handled with onSuccess and onFailure, so each
                            // save that returns sends exactly one effect: Registered or Updated on
                            // success, or Error on failure.
                            userRepository.updateUserData(action.user)
                                    .onSuccess {
                                        emitEffect(if (mode == RegisterMode.New) Effect.Registered else Effect.Updated)
                                    }
                                    .onFailure {
                                        // The failing throwable is passed to the screen unchanged
                                        // inside Effect.Error.
                                        emitEffect(Effect.Error(it))
                                    }
                            // Runs after either branch, so the loading flag is cleared whether the
                            // update succeeded or returned a failure.
                            emit(Mutation.SetLoading(false))
                        }
                    }
                }
            },
            reducer = { mutation, previousState ->
                when (mutation) {
                    is Mutation.SetImageUri -> previousState.copy(imageUri = mutation.uri)
                    is Mutation.SetUserName -> previousState.copy(username = mutation.username)
                    is Mutation.SetGender -> previousState.copy(gender = mutation.gender)
                    is Mutation.SetDistrict -> previousState.copy(district = mutation.district)
                    is Mutation.SetBirthday -> previousState.copy(year = mutation.year)
                    is Mutation.SetUser -> previousState.copy(user = mutation.user)
                    is Mutation.SetDistricts -> previousState.copy(districts = mutation.districts)
                    is Mutation.SetLoading -> previousState.copy(isLoading = mutation.loading)
                    is Mutation.SetNewsletter -> previousState.copy(newsLetter = mutation.newsLetter)
                }
            },
            mutationsTransformer = { flows ->
                merge(
                        flows,
                        flow(RegisterViewModelDistrictsLoader(this@RegisterViewModel)),
                        flow(RegisterViewModelUserLoader(this@RegisterViewModel, this))
                )
            },
            controllerStart = ControllerStart.Immediately
    )

}
