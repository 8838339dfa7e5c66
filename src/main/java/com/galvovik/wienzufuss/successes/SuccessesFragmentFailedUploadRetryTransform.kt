/*
 * Works as a transform step for a flow of work infos. Each info is replaced by a flow chosen here,
 * and emitAll suspends until that flow completes before the next upstream info is handled. A
 * failed info is never passed on. Its branch either enqueues the upload again and forwards that
 * work's infos, or emits nothing.
 */
package com.galvovik.wienzufuss.successes

import androidx.work.WorkInfo
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.galvovik.wienzufuss.worker.HealthUploadWorker
import com.galvovik.wienzufuss.base.ui.showError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Passes work infos through; on a failed one it requests Google Fit access and either
 * enqueues the upload again or shows an error with a retry action.
 */
public class SuccessesFragmentFailedUploadRetryTransform(
        private val fragment: SuccessesFragment
) : suspend (FlowCollector<WorkInfo>, WorkInfo) -> Unit {
    override suspend fun invoke(
            collector: FlowCollector<WorkInfo>,
            info: WorkInfo
    ): Unit {
        collector.emitAll(
            if (info.state == WorkInfo.State.FAILED) {
                // Only failed infos reach the sign-in request, and the transform suspends until a
                // sign-in result arrives.
                GoogleFit.requestAccess(fragment).let { signInResult ->
                    when (signInResult) {
                        is GoogleFit.SignInResult.SignInSuccess ->
                            HealthUploadWorker.enqueue(fragment.requireContext())
                        is GoogleFit.SignInResult.SignInError -> {
                            fragment.showError(signInResult.throwable) {
                                fragment.viewModel.dispatch(SuccessesViewModel.Action.Reload)
                            }
                            // Loading is switched off here because this branch emits no work info.
                            // The retry action only dispatches Reload, not a new upload.
                            fragment.viewModel.dispatch(SuccessesViewModel.Action.IsLoading(false))
                            emptyFlow()
                        }
                    }
                }
            } else flowOf(info)
        )
    }
}
