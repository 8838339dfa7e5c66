/*
 * Uploads health data read from Google Fit to the health repository as a one-time background job.
 * The companion's enqueue schedules the job and returns a flow of its WorkInfo so callers can
 * watch its state. doWork derives the start date from the last sync time, moves it back to a fixed
 * date until the full sync is flagged done, signs in silently, builds the post and stores the end
 * date as the last sync only after a successful upload. Anonymous users, sign-in errors and upload
 * errors end in Result.failure.
 */
package com.galvovik.wienzufuss.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.galvovik.wienzufuss.core.repo.HealthRepository
import com.galvovik.wienzufuss.core.repo.UserRepository
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.galvovik.wienzufuss.social.google.GoogleFit.SignInResult
import com.galvovik.wienzufuss.utils.asFlow
import com.galvovik.wienzufuss.utils.fromMillis
import com.galvovik.wienzufuss.utils.toMillis
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import timber.log.Timber

class HealthUploadWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    companion object {
        fun enqueue(applicationContext: Context): Flow<WorkInfo> {
            val workManager = WorkManager.getInstance(applicationContext)
            val request = OneTimeWorkRequestBuilder<HealthUploadWorker>()
                .addTag("HealthUploadWorker-OneTime")
                .setInputData(
                    workDataOf(
                        "HealthUploadWorker" to "HealthUploadWorker-OneTime"
                    )
                ).build()

            workManager.enqueue(listOf(request))
            // The flow follows this one request through its id.
            return WorkManager.getInstance(applicationContext).getWorkInfoByIdLiveData(request.id).asFlow()
        }
    }

    private val healthRepository: HealthRepository by inject()
    private val authRepository: UserRepository by inject()

    override suspend fun doWork(): Result {
        if(authRepository.isAnonymous()) return Result.failure()
        // With no sync yet (0L) the start is today minus 7 days, then minus 2 more, so 9 days
        // back; otherwise it is the stored date minus 2 days.
        var startDate = healthRepository.getLastSync().let { lastSync ->
            if(lastSync == 0L) {
                //set default sync period
                LocalDate.now()
                    .minusDays(7)
                    .toMillis()
            } else {
                lastSync
            }
        }.fromMillis().minusDays(2) //re-sync the last 2 days as well
        val endDate = LocalDate.now()

        //until the full sync is done, sync history from 30 October 2021
        if(!healthRepository.isFullSyncDone()) {
            val fullSyncDate = LocalDate.of(2021, Month.OCTOBER, 30)

            // A start later than the full sync date is pulled back to it; a start on or before it
            // already covers that history, so the flag is set right away.
            if(startDate.isAfter(fullSyncDate)) {
                startDate = fullSyncDate
            } else {
                healthRepository.markFullSyncDone()
            }
        }

        val signInResult = GoogleFit.requestAccessSilent(applicationContext)
        if(signInResult is SignInResult.SignInError) {
            Timber.e(signInResult.throwable)
            return Result.failure()
        }
        // Any result that is not SignInError is treated as SignInSuccess.
        val signInSuccess = signInResult as SignInResult.SignInSuccess

        val healthPost =
            GoogleFit.getHealthPost(applicationContext, signInSuccess.account, startDate, endDate)
        val postResult = healthRepository.postHealth(healthPost)

        return if (postResult.isSuccess) {
            // Today's date becomes the next run's base, so that run starts two days before it.
            healthRepository.setLastSync(endDate.toMillis())
            healthRepository.markFullSyncDone()
            Result.success()
        } else {
            postResult.exceptionOrNull()?.let { Timber.e(it) }
            Result.failure()
        }
    }

}
