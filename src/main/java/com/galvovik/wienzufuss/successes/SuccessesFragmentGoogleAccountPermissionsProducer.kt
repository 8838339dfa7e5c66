/*
 * Producer block for a channel-backed flow. It checks fine location and, from API 29, activity
 * recognition permissions. If any permission is permanently denied, the user is sent towards
 * settings. If one is only denied, an explanation is shown. Otherwise Google Fit access is
 * requested and whether sign-in succeeded is sent. At most one Boolean is sent, and the permission
 * branches send none. The block then suspends until the channel closes.
 */
package com.galvovik.wienzufuss.successes

import android.os.Build
import com.galvovik.wienzufuss.core.model.permissions.PermissionState
import com.galvovik.wienzufuss.permissions.PermissionChecker
import com.galvovik.wienzufuss.social.google.GoogleFit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class SuccessesFragmentGoogleAccountPermissionsProducer(
    private val fragment: SuccessesFragment
) : suspend (ProducerScope<Boolean>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Boolean>) {
        val permissions = mutableListOf("android.permission.ACCESS_FINE_LOCATION").apply {
            // Activity recognition became a runtime permission at API level 29, so it is only
            // checked from there on.
            if (Build.VERSION.SDK_INT >= 29) {
                add("android.permission.ACTIVITY_RECOGNITION")
            }
        }
        val permissionChecks = PermissionChecker.checkPermissions(fragment, permissions)
        when {
            // Permanent denial is checked first, so it wins when both states occur.
            permissionChecks.any { it.state == PermissionState.NEVER_ASK_AGAIN } -> {
                PermissionChecker.showPermissionNeededAndOpenSettings(fragment)
            }
            permissionChecks.any { it.state == PermissionState.DENIED } -> {
                PermissionChecker.showPermissionNeeded(fragment, null)
            }
            else -> GoogleFit.requestAccess(fragment).let { signInResult ->
                scope.trySend(signInResult is GoogleFit.SignInResult.SignInSuccess)
            }
        }
        // awaitClose keeps the producer open after sending, so the flow does not complete right
        // away. It returns once the collector cancels or the channel closes.
        scope.awaitClose()
    }
}
