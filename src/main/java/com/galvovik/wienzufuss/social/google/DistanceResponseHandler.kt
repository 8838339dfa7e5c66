/*
 * Turns a Fit history read of distance into metres per day and hands it to a suspended coroutine.
 * DistanceResponseHandler is the success listener and DistanceFailureListener the failure listener
 * of the same read task, and both share one continuation: success resumes it with FitSuccess,
 * failure with the exception.
 */
package com.galvovik.wienzufuss.social.google

import com.galvovik.wienzufuss.utils.fromMillis
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DistanceResponseHandler(
    private val continuation: CancellableContinuation<GoogleFit.FitResult<Map<LocalDate, Double>>>
) : OnSuccessListener<DataReadResponse> {
    override fun onSuccess(response: DataReadResponse) {
        // Each bucket becomes a pair of its start date and its summed distance; toMap keeps the
        // last pair when two buckets share a start date.
        val data = response.buckets
            .mapNotNull { bucket ->
                val date = TimeUnit.MILLISECONDS.convert(
                    bucket.getStartTime(TimeUnit.MILLISECONDS),
                    TimeUnit.MILLISECONDS
                ).fromMillis()
                // Every data point of every data set in the bucket adds its distance float, so a
                // bucket with no points gives 0.0.
                val sum = bucket.dataSets
                    .flatMap { it.dataPoints }
                    .map { dataPoint ->
                        dataPoint.getValue(Field.FIELD_DISTANCE)
                    }
                    .sumOf { it.asFloat().toDouble() }
                date to sum
            }
            .toMap()
        continuation.resume(GoogleFit.FitResult.FitSuccess(data))
    }
}

class DistanceFailureListener(
    private val continuation: CancellableContinuation<GoogleFit.FitResult<Map<LocalDate, Double>>>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        // The exception leaves getDistance as a thrown exception, not as a FitError.
        continuation.resumeWithException(exception)
    }
}
