/*
 * Turns a Fit history read of step counts into steps per day and resumes the coroutine suspended
 * in getSteps; the failure listener resumes it with the exception instead.
 */
package com.galvovik.wienzufuss.social.google

import com.galvovik.wienzufuss.utils.fromMillis
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import org.threeten.bp.LocalDate
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class StepsResponseHandler(
    private val continuation: CancellableContinuation<GoogleFit.FitResult<Map<LocalDate, Int>>>
) : OnSuccessListener<DataReadResponse> {

    override fun onSuccess(response: DataReadResponse) {
        Timber.tag("WZF_Google_fit").d("steps loaded")
        // Buckets are grouped by start date, so buckets sharing a date are added together rather
        // than one replacing another.
        val data = response.buckets
            .map { bucket ->
                val date = TimeUnit.MILLISECONDS.convert(
                    bucket.getStartTime(TimeUnit.MILLISECONDS),
                    TimeUnit.MILLISECONDS
                ).fromMillis()
                date to bucket
            }
            .groupBy({ it.first }) { it.second }
            .mapValues { entry ->
                entry.value.flatMap { it.dataSets }.flatMap { it.dataPoints }
                    .sumOf { it.getValue(Field.FIELD_STEPS).asInt() }
            }
        continuation.resume(GoogleFit.FitResult.FitSuccess(data))
    }
}

class StepsFailureListener(
    private val continuation: CancellableContinuation<GoogleFit.FitResult<Map<LocalDate, Int>>>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // getSteps catches this exception and returns it as FitError.
        continuation.resumeWithException(exception)
    }
}
