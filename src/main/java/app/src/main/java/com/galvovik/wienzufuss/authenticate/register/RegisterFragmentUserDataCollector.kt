package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.user.UserDataPostRequest
import com.galvovik.wienzufuss.utils.makeSnackbar
import com.google.android.material.switchmaterial.SwitchMaterial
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
                val username = binding.username.text
                    .toString()
                    .trim()
                    .also {
                        if (it.isEmpty()) {
                            binding.usernameLayout.apply {
                                isErrorEnabled = true
                                error = getString(R.string.register_username_empty_error)
                            }
                            return@suspendCoroutine cont.resume(null)
                        }
                    }
                val state = viewModel.currentState()
                val district = state.district ?: run {
                    binding.districtLayout.apply {
                        isErrorEnabled = true
                        error = getString(R.string.register_district_empty_error)
                    }
                    return@suspendCoroutine cont.resume(null)
                }
                val uid = state.user?.uid ?: run {
                    binding.root.makeSnackbar(
                        getString(R.string.authenticate_error_user_invalid),
                        -1,
                        null,
                        null,
                        null
                    )
                    return@suspendCoroutine cont.resume(null)
                }
                val gender = state.gender
                val year = state.year
                val newsletter = (binding.newsletterSection.newsletterSwitch as SwitchMaterial).isChecked
                cont.resume(
                    UserDataPostRequest(
                        district = district.zip.toString(),
                        uid = uid,
                        username = username,
                        year = year,
                        gender = gender,
                        newsletter = newsletter
                    )
                )
            }
        })
}
