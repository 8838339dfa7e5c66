package com.galvovik.wienzufuss.social.google

import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object GoogleFit {

    private val signInOptions = GoogleSignInOptions.Builder()
        .addExtension(
            FitnessOptions
                .builder()
                .addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(
                    DataType.AGGREGATE_STEP_COUNT_DELTA,
                    FitnessOptions.ACCESS_READ
                )
                .addDataType(DataType.TYPE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                .addDataType(DataType.AGGREGATE_DISTANCE_DELTA, FitnessOptions.ACCESS_READ)
                .build()
        )
        .requestEmail()
        .build()

    suspend fun requestAccess(fragment: Fragment): SignInResult = withContext(Dispatchers.Main) {
        val fragmentManager = fragment.childFragmentManager
        when (val signInResult = GoogleSignIn.signIn(fragmentManager, signInOptions)) {
            is GoogleSignInHolder.SignInResult.Success -> SignInResult.SignInSuccess(signInResult.account)
            is GoogleSignInHolder.SignInResult.Error -> SignInResult.SignInError(signInResult.throwable)
        }
    }

    sealed class FitResult<out T> {
        class FitSuccess<out T>(val data: T) : FitResult<T>()
    }

    sealed class SignInResult {
        class SignInSuccess(val account: GoogleSignInAccount) : SignInResult()
        class SignInError(val throwable: Throwable) : SignInResult()
    }

}
