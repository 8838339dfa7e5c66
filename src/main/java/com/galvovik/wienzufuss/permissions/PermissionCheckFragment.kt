package com.galvovik.wienzufuss.permissions

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.galvovik.wienzufuss.core.model.permissions.PermissionCheck
import com.galvovik.wienzufuss.core.model.permissions.PermissionState
import kotlinx.coroutines.CompletableDeferred

/**
 * Headless fragment hosted by the Fragment requiring the specified permissions. It launches the
 * permission request and hands the results back to the caller of [askForPermissions].
 *
 * It will be the callers responsibility to handle the rejection case
 */
class PermissionCheckFragment : Fragment() {
    private var resultDeferred: CompletableDeferred<List<PermissionCheck>>? = null
    /**
     * Registered in a property initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        resultDeferred?.complete(results.map { (permission, granted) ->
            val state = when {
                granted -> PermissionState.GRANTED
                // The system returns false here once the user has chosen not to be asked again, so
                // a denial without a rationale counts as permanent.
                shouldShowRequestPermissionRationale(permission) -> PermissionState.DENIED
                else -> PermissionState.NEVER_ASK_AGAIN
            }
            PermissionCheck(permission, state)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling makes a suspended askForPermissions throw CancellationException instead of
        // waiting forever.
        resultDeferred?.cancel()
        resultDeferred = null
    }

    suspend fun askForPermissions(permissions: List<String>): List<PermissionCheck> {
        resultDeferred = CompletableDeferred()
        permissionLauncher.launch(permissions.toTypedArray())

        return resultDeferred?.await() ?: throw Exception("This should not happen at all!")
    }

    companion object {
        /**
         * Container id 0 adds the fragment without a view, keeping it headless.
         */
        const val noContainerViewId = 0
    }
}
