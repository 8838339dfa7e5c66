package com.galvovik.wienzufuss.successes

import androidx.work.WorkInfo
import com.galvovik.wienzufuss.social.google.GoogleFit
import com.galvovik.wienzufuss.worker.HealthUploadWorker
import dialogs.showErrorWithRetry
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Passes work infos through; on a failed one it requests Google Fit access and either
 * enqueues the upload again or shows an error with a retry action.
 */
public class SuccessesFragmentOnWorkInfoFailedRetryWithGoogleFitRequestAccessDialogInlinedFlatMapLatestClosure(
        private val fragment: SuccessesFragment
) : suspend (FlowCollector<Any?>, WorkInfo) -> Unit {
    override suspend fun invoke(
            collector: FlowCollector<Any?>,
            info: WorkInfo
    ): Unit {
        collector.emitAll(
            if (info.state == WorkInfo.State.FAILED) {
                GoogleFit.requestAccess(fragment).let { signInResult ->
                    when (signInResult) {
                        is GoogleFit.SignInResult.SignInSuccess ->
                            HealthUploadWorker.enqueue(fragment.Y())
                        is GoogleFit.SignInResult.SignInError -> {
                            fragment.showErrorWithRetry(signInResult.throwable) {
                                fragment.viewModel.dispatch(SuccessesViewModel.Action.Retry)
                            }
                            fragment.viewModel.dispatch(SuccessesViewModel.Action.SetLoading(false))
                            emptyFlow()
                        }
                    }
                }
            } else flowOf(info)
        )
    }
}
