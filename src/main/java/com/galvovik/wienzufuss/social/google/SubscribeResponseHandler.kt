/*
 * Resumes a subscribeToFitnessData call with a Result: the success listener wraps the task's Void?
 * value and the failure listener wraps the exception.
 */
package com.galvovik.wienzufuss.social.google

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class SubscribeResponseHandler(private val continuation: CancellableContinuation<Result<Void?>>) :
    OnSuccessListener<Void?> {
    override fun onSuccess(response: Void?) {
        continuation.resume(Result.success(response))
    }
}

class SubscribeFailureListener(private val continuation: CancellableContinuation<Result<Void?>>) :
    OnFailureListener {
    override fun onFailure(exception: Exception) {
        // Failure resumes normally, so callers inspect the Result rather than catching.
        continuation.resume(Result.failure(exception))
    }
}
