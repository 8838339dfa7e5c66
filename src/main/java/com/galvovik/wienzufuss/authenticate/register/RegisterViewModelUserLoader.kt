/*
 * Runs the initial load between SetLoading(true) and SetLoading(false): it reads the current
 * session user and, for RegisterMode.Update, the stored profile, turning each field into a
 * mutation. A failed call becomes an Error effect and skips the steps that depend on it.
 */
package com.galvovik.wienzufuss.authenticate.register

import android.net.Uri
import at.cyrotia.control.EffectTransformerContext
import com.galvovik.wienzufuss.core.model.user.Gender
import kotlinx.coroutines.flow.FlowCollector

/**
 * Initially loads the user's session and, in update mode, refreshes the user's details.
 */
internal class RegisterViewModelUserLoader(
    private val model: RegisterViewModel,
    private val effectController: EffectTransformerContext<RegisterViewModel.Effect>
) : suspend (FlowCollector<RegisterViewModel.Mutation>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<RegisterViewModel.Mutation>): Unit = with(collector) {
        emit(RegisterViewModel.Mutation.SetLoading(true))
        val sessionResult = model.userRepository.currentFirebaseUser()

        // A failed session emits Error, followed only by the final SetLoading(false).
        sessionResult.exceptionOrNull()?.let {
            effectController.emitEffect(RegisterViewModel.Effect.Error(it))
        }

        if (sessionResult.isSuccess) {
            // Cannot throw here, because isSuccess was checked above.
            val user = sessionResult.getOrThrow()
            emit(RegisterViewModel.Mutation.SetUser(user))

            if (model.mode == RegisterMode.Update) {
                // Other modes stop after SetUser.
                val kUserResult = model.userRepository.fetchUser()

                kUserResult.exceptionOrNull()?.let {
                    effectController.emitEffect(RegisterViewModel.Effect.Error(it))
                }

                if (kUserResult.isSuccess) {
                    val kUsersResponse = kUserResult.getOrThrow()

                    emit(RegisterViewModel.Mutation.SetUserName(kUsersResponse.username))
                    // Matching is exact, so any other string, such as "Male", emits no gender and
                    // keeps the previous one.
                    when (kUsersResponse.gender) {
                        "diverse" -> emit(RegisterViewModel.Mutation.SetGender(Gender.DIVERS))
                        "male" -> emit(RegisterViewModel.Mutation.SetGender(Gender.MALE))
                        "female" -> emit(RegisterViewModel.Mutation.SetGender(Gender.FEMALE))
                    }

                    // Finds an district by zip code
                    val territory = kUsersResponse.territory
                    // The zip is compared as text, so zip 1010 matches territory "1010"; no match,
                    // including a null territory, sets no district.
                    model.districts.firstOrNull { it.zip.toString() == territory }
                        ?.let { emit(RegisterViewModel.Mutation.SetDistrict(it)) }

                    // A null yearOfBirth or a null picture emits nothing.
                    kUsersResponse.yearOfBirth?.let {
                        emit(
                            RegisterViewModel.Mutation.SetBirthday(
                                it
                            )
                        )
                    }
                    // Parsed into a Uri, which the image renderer and the effect handler later
                    // test against the API prefix.
                    kUsersResponse.picture?.let {
                        emit(
                            RegisterViewModel.Mutation.SetImageUri(
                                Uri.parse(it)
                            )
                        )
                    }

                    // Only a true flag emits SetNewsletter, using its default argument; false
                    // leaves the state untouched.
                    if (kUsersResponse.newsletter) {
                        emit(RegisterViewModel.Mutation.SetNewsletter())
                    }
                }
            }
        }
        // Reached after success and after returned failures alike, so the loading state ends in
        // either case.
        emit(RegisterViewModel.Mutation.SetLoading(false))
    }
}
