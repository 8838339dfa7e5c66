/*
 * Acts as a flow collector that ignores each upstream value and instead reads the register form
 * and the view model's current state, passing either a filled UserDataPostRequest or null on to
 * the wrapped collector. Checks run in a fixed order: username, then district, then the user's
 * email. The first missing input gets its error shown and skips the later checks.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import com.galvovik.wienzufuss.utils.makeSnackbar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RegisterFragmentUserDataCollector(
    private val collector: FlowCollector<UserDataPostRequest?>,
    private val fragment: RegisterFragment,
) : FlowCollector<Any?> {
    // Builds the request from the form; emits null when an input is missing
    override suspend fun emit(value: Any?) =
        collector.emit(suspendCoroutine<UserDataPostRequest?> { cont ->
            with(fragment) {
                // The text is trimmed first, so a username made only of spaces counts as empty.
                val username = binding.etUsername.text
                    .toString()
                    .trim()
                    .also {
                        if (it.isEmpty()) {
                            binding.tilUsername.apply {
                                isErrorEnabled = true
                                error = getString(R.string.register_username_empty_error)
                            }
                            // Returning from the suspendCoroutine block right after resume stops
                            // the later checks, so the continuation is resumed only once.
                            return@suspendCoroutine cont.resume(null)
                        }
                    }
                // A single state snapshot supplies district, user, gender and year, so they all
                // come from the same state.
                val state = viewModel.currentState()
                val district = state.district ?: run {
                    binding.tilDistrict.apply {
                        isErrorEnabled = true
                        error = getString(R.string.register_district_empty_error)
                    }
                    return@suspendCoroutine cont.resume(null)
                }
                // A missing email has no form field to mark, so it is reported with a short
                // snackbar.
                val email = state.user?.email ?: run {
                    binding.root.makeSnackbar(
                        getString(R.string.authenticate_error_user_invalid),
                        Snackbar.LENGTH_SHORT,
                        null,
                        null,
                        null
                    )
                    return@suspendCoroutine cont.resume(null)
                }
                val gender = state.gender
                val year = state.year
                val newsletter = binding.cbNews.checkbox.isChecked
                // Gender and year go out without checks, and the district's zip is sent as a
                // string for territory.
                cont.resume(
                    UserDataPostRequest(
                        territory = district.zip.toString(),
                        email = email,
                        username = username,
                        yearOfBirth = year,
                        gender = gender,
                        newsletter = newsletter
                    )
                )
            }
        })
}
