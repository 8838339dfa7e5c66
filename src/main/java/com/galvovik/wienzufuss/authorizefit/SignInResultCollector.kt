package com.galvovik.wienzufuss.authorizefit

import com.galvovik.wienzufuss.permissions.PermissionChecker
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.google.android.gms.fitness.data.DataType
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SignInResultCollector(
    private val downstream: FlowCollector<GoogleFit.SignInResult.SignInSuccess>,
    private val fragment: AuthorizeFitFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val loginResult = value as GoogleFit.SignInResult
        fragment.dispatchLoading(false)
        val emittedLogin = when (loginResult) {
            is GoogleFit.SignInResult.SignInSuccess -> {
                val account = loginResult.account
                GoogleFit.subscribeToFitnessData(fragment.requireContext(), account, DataType.TYPE_STEP_COUNT_DELTA)
                GoogleFit.subscribeToFitnessData(fragment.requireContext(), account, DataType.TYPE_DISTANCE_DELTA)
                fragment.dispatchLoading(false)
                loginResult
            }
            is GoogleFit.SignInResult.SignInError -> {
                Timber.e(loginResult.throwable)
                PermissionChecker.showPermissionNeeded(fragment, null)
                null
            }
        }
        if (emittedLogin != null) {
            downstream.emit(emittedLogin)
        }
    }
}
