package com.galvovik.wienzufuss.social.google

import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import org.threeten.bp.LocalDate
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class DistanceResponseHandler(
    private val continuation: CancellableContinuation<GoogleFit.FitResult<Map<LocalDate, Double>>>
) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        response as DataReadResponse
        val data = response.buckets
            .mapNotNull { bucket ->
                val date = g5.a_2.u(
                    TimeUnit.MILLISECONDS.convert(
                        bucket.getStartTime(TimeUnit.MILLISECONDS),
                        TimeUnit.MILLISECONDS
                    )
                )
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
        continuation.resumeWithException(exception)
    }
}
