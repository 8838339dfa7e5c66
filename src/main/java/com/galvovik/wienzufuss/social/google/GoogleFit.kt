/*
 * Reads daily step and distance totals from the Google Fit history and subscribes to the recording
 * of data types. Access comes first: requestAccess signs in interactively and requestAccessSilent
 * without UI, both with the same Fit options. The account they return is then passed to the read
 * and subscribe calls. Each call wraps a Play Services task in suspendCancellableCoroutine, and
 * listener classes resume the continuation.
 */
package com.galvovik.wienzufuss.social.google

import android.content.Context
import androidx.fragment.app.Fragment
import com.galvovik.wienzufuss.core.model.health.HealthPost
import com.galvovik.wienzufuss.core.model.health.HealthPostItem
import com.galvovik.wienzufuss.utils.toMillis
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.threeten.bp.LocalDate

object GoogleFit {

    /**
     * Requests read access to raw and aggregated step and distance data plus the email; this one
     * shared value keeps interactive and silent sign-in asking for the same scopes.
     */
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

    /**
     * Runs on the main thread because it adds a fragment through the child fragment manager; the
     * holder's result maps one to one onto this object's SignInResult.
     */
    suspend fun requestAccess(fragment: Fragment): SignInResult = withContext(Dispatchers.Main) {
        val fragmentManager = fragment.childFragmentManager
        when (val signInResult = GoogleSignIn.signIn(fragmentManager, signInOptions)) {
            is GoogleSignInHolder.SignInResult.Success -> SignInResult.SignInSuccess(signInResult.account)
            is GoogleSignInHolder.SignInResult.Error -> SignInResult.SignInError(signInResult.throwable)
        }
    }

    // Signs in without showing anything: only an account that already granted the Fit scopes succeeds
    suspend fun requestAccessSilent(context: Context): SignInResult = withContext(Dispatchers.Main) {
        // SilentSignInListener completes this deferred and also updates
        // GoogleSignInHolder.lastAccount.
        val signInResult = CompletableDeferred<GoogleSignInHolder.SignInResult>()
        com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(context, signInOptions)
            .silentSignIn()
            .addOnCompleteListener(SilentSignInListener(signInResult))
        when (val result = signInResult.await()) {
            is GoogleSignInHolder.SignInResult.Success -> SignInResult.SignInSuccess(result.account)
            is GoogleSignInHolder.SignInResult.Error -> SignInResult.SignInError(result.throwable)
        }
    }

    // Steps per day, from the first to the last day (both included)
    suspend fun getSteps(
        context: Context,
        account: GoogleSignInAccount,
        from: LocalDate,
        to: LocalDate
    ): FitResult<Map<LocalDate, Int>> = try {
        // The success handler resumes with FitSuccess; the failure listener resumes with the
        // exception, which the catch below turns into FitError.
        suspendCancellableCoroutine { continuation ->
            Fitness.getHistoryClient(context, account)
                .readData(readRequest(DataType.TYPE_STEP_COUNT_DELTA, from, to))
                .addOnSuccessListener(StepsResponseHandler(continuation))
                .addOnFailureListener(StepsFailureListener(continuation))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled caller is not reported as a failed read.
        throw e
    } catch (e: Exception) {
        FitResult.FitError(e)
    }

    // Distance in metres per day, from the first to the last day (both included)
    private suspend fun getDistance(
        context: Context,
        account: GoogleSignInAccount,
        from: LocalDate,
        to: LocalDate
    ): FitResult<Map<LocalDate, Double>> = suspendCancellableCoroutine { continuation ->
        Fitness.getHistoryClient(context, account)
            .readData(readRequest(DataType.TYPE_DISTANCE_DELTA, from, to))
            .addOnSuccessListener(DistanceResponseHandler(continuation))
            .addOnFailureListener(DistanceFailureListener(continuation))
    }

    // Steps and distance of each day, for the health upload; a failing read throws
    suspend fun getHealthPost(context: Context, account: GoogleSignInAccount, from: LocalDate, to: LocalDate): HealthPost {
        // A failed step read is thrown rather than returned, so no HealthPost is built.
        val steps = when (val result = getSteps(context, account, from, to)) {
            is FitResult.FitSuccess -> result.data
            is FitResult.FitError -> throw result.throwable
        }
        // The cast holds because getDistance only resumes with FitSuccess; a failed distance read
        // already throws from the call.
        val distances = (getDistance(context, account, from, to) as FitResult.FitSuccess).data
        // One item per day of the steps map: a day without distance gets 0.0, and distance days
        // missing from the steps map are left out.
        return HealthPost(steps.map { (date, count) -> HealthPostItem(count, distances[date] ?: 0.0, date) })
    }

    /**
     * Unlike the reads, a failure comes back as Result.failure instead of a thrown exception.
     */
    suspend fun subscribeToFitnessData(context: Context, account: GoogleSignInAccount, dataType: DataType): Result<Void?> =
        suspendCancellableCoroutine { continuation ->
            Fitness.getRecordingClient(context, account)
                .subscribe(dataType)
                .addOnSuccessListener(SubscribeResponseHandler(continuation))
                .addOnFailureListener(SubscribeFailureListener(continuation))
        }

    /**
     * One aggregated bucket per day; the end is the start of the day after to, so to is included,
     * e.g. from equal to to yields one day-long range and one bucket.
     */
    private fun readRequest(dataType: DataType, from: LocalDate, to: LocalDate) = DataReadRequest.Builder()
        .aggregate(dataType)
        .bucketByTime(1, TimeUnit.DAYS)
        .setTimeRange(from.toMillis(), to.plusDays(1).toMillis(), TimeUnit.MILLISECONDS)
        .build()

    /**
     * FitError is a FitResult<Nothing>, which the out variance lets stand for a result of any data
     * type.
     */
    sealed class FitResult<out T> {
        class FitSuccess<out T>(val data: T) : FitResult<T>()
        class FitError(val throwable: Throwable) : FitResult<Nothing>()
    }

    sealed class SignInResult {
        class SignInSuccess(val account: GoogleSignInAccount) : SignInResult()
        class SignInError(val throwable: Throwable) : SignInResult()
    }

}
