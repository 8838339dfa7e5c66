/*
 * Fragment and Lifecycle helpers: an error dialog, a short toast and a coroutine block tied to
 * start and stop. The dialog and toast use requireContext, which throws if the fragment is not
 * attached.
 */
package com.galvovik.wienzufuss.base.ui

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import at.cyrotia.loco.LaunchOnCancelOnLifecycleEventObserver
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.exceptions.WienZuFussApiException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

/** Tells the user that something failed, with a retry button when [onRetry] is given. */
fun Fragment.showError(throwable: Throwable?, onRetry: (() -> Unit)? = null) {
    Timber.e(throwable)
    // Only NoConnectionException gets its own text; any other throwable, null included, shows the
    // unknown-error message.
    val message = when (throwable) {
        is WienZuFussApiException.NoConnectionException -> R.string.error_no_connection
        else -> R.string.error_unknown
    }
    MaterialAlertDialogBuilder(requireContext()).apply {
        setTitle(R.string.error_title)
        setMessage(message)
        // With a retry callback the dialog offers retry and cancel, where cancel just dismisses
        // it; without one it shows a single OK button.
        if (onRetry != null) {
            setPositiveButton(R.string.error_retry) { _, _ -> onRetry() }
            setNegativeButton(R.string.cancel, null)
        } else {
            setPositiveButton(R.string.ok, null)
        }
    }.show()
}

fun Fragment.showToast(text: String) {
    Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
}

/** Runs [block] while the lifecycle is started. */
fun Lifecycle.launchOnStartCancelOnStop(block: suspend CoroutineScope.() -> Unit) {
    // Each call registers a further observer with ON_START, ON_STOP and Dispatchers.Main; this
    // function never removes it.
    addObserver(LaunchOnCancelOnLifecycleEventObserver(Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, Dispatchers.Main, block))
}
