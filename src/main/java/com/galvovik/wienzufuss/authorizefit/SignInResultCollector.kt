/*
 * Handles each sign-in result. It clears the loading state first. On success it subscribes the
 * account to step-count and distance delta data and forwards the success. On error it logs the
 * throwable, shows the permission notice and forwards nothing.
 */
package com.galvovik.wienzufuss.authorizefit

import com.galvovik.wienzufuss.permissions.PermissionChecker
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.google.android.gms.fitness.data.DataType
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SignInResultCollector(
    private val downstream: FlowCollector<GoogleFit.SignInResult.SignInSuccess>,
    private val fragment: AuthorizeFitFragment,
) : FlowCollector<GoogleFit.SignInResult> {
    override suspend fun emit(value: GoogleFit.SignInResult) {
        // Loading is cleared before branching, so both the success path and the error path leave
        // it off.
        fragment.dispatchLoading(false)
        val emittedLogin = when (value) {
            is GoogleFit.SignInResult.SignInSuccess -> {
                val account = value.account
                // Both subscription calls are made before the success is emitted downstream.
                GoogleFit.subscribeToFitnessData(fragment.requireContext(), account, DataType.TYPE_STEP_COUNT_DELTA)
                GoogleFit.subscribeToFitnessData(fragment.requireContext(), account, DataType.TYPE_DISTANCE_DELTA)
                fragment.dispatchLoading(false)
                value
            }
            is GoogleFit.SignInResult.SignInError -> {
                Timber.e(value.throwable)
                PermissionChecker.showPermissionNeeded(fragment, null)
                null
            }
        }
        if (emittedLogin != null) {
            downstream.emit(emittedLogin)
        }
    }
}
