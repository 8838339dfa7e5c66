/*
 * Runs the profile image upload in the background through WorkManager. enqueue stores the image
 * URI string as input data, and doWork later reads it back, decodes the bitmap, writes it as JPEG
 * at quality 80, Base64-encodes it without line breaks and sends it through
 * UserRepository.updateImage.
 */
package com.galvovik.wienzufuss.authenticate.register

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.galvovik.wienzufuss.core.model.user.UserImagePostRequest
import com.galvovik.wienzufuss.core.repo.UserRepository
import java.io.ByteArrayOutputStream
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// Uploads the picked profile image (JPEG, Base64) to the backend after the profile form is saved
class UserImageUploadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    companion object {
        private const val KEY_IMAGE_URI = "imageUri"

        /**
         * Each call enqueues a separate one-time request rather than unique work, so two calls
         * give two uploads.
         */
        fun enqueue(context: Context, imageUri: String) {
            val request = OneTimeWorkRequestBuilder<UserImageUploadWorker>()
                .setInputData(workDataOf(KEY_IMAGE_URI to imageUri))
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    private val userRepository: UserRepository by inject()

    override suspend fun doWork(): Result {
        // Missing input or an image that cannot be decoded ends the work as failure, so
        // WorkManager never reruns it.
        val imageUri = inputData.getString(KEY_IMAGE_URI) ?: return Result.failure()
        val bitmap = applicationContext.loadBitmap(Uri.parse(imageUri)) ?: return Result.failure()
        val jpeg = ByteArrayOutputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
            it.toByteArray()
        }
        val picture = Base64.encodeToString(jpeg, Base64.NO_WRAP)
        // A failed upload returns retry, which WorkManager reschedules with backoff, and doWork
        // then starts again from the stored URI.
        return if (userRepository.updateImage(UserImagePostRequest(picture)).isSuccess) Result.success() else Result.retry()
    }
}
