/*
 * Runs a coroutine block only between two lifecycle events. When launchEvent arrives,
 * onStateChanged starts block in a scope built from the given context and keeps the job. When
 * cancelEvent arrives, it cancels that job and clears it. All other events are ignored.
 */
package at.cyrotia.loco

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] when [launchEvent] is received and cancels it again on [cancelEvent].
 */
class LaunchOnCancelOnLifecycleEventObserver(
    private val launchEvent: Lifecycle.Event,
    private val cancelEvent: Lifecycle.Event,
    context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit
) : LifecycleEventObserver {

    private val scope = CoroutineScope(context)

    private var job: Job? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // If both events are the same, this branch matches first, so the block is never
            // started.
            cancelEvent -> {
                job?.cancel()
                job = null
            }
            launchEvent -> {
                job = scope.launch(
                    block = block
                )
            }
            else -> Unit
        }
    }
}
