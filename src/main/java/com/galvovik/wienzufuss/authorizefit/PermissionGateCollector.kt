/*
 * Gates Google Fit sign-in behind runtime permissions. On every upstream value, whatever it holds,
 * it checks fine location, plus activity recognition from Android Q on. It emits the result of
 * GoogleFit.requestAccess downstream only when no permission is denied or set to never ask again.
 */
package com.galvovik.wienzufuss.authorizefit

import android.Manifest
import android.os.Build
import com.galvovik.wienzufuss.core.model.permissions.PermissionState
import com.galvovik.wienzufuss.permissions.PermissionChecker
import com.galvovik.wienzufuss.social.google.GoogleFit
import kotlinx.coroutines.flow.FlowCollector

class PermissionGateCollector(
    private val downstream: FlowCollector<GoogleFit.SignInResult>,
    private val fragment: AuthorizeFitFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val permissionsList = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION)
        // Activity recognition is a runtime permission only from API 29, so it is checked only on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionsList.add(Manifest.permission.ACTIVITY_RECOGNITION)
        }
        val result = PermissionChecker.checkPermissions(fragment, permissionsList)
        // Google Fit access is only requested once every permission is granted
        val emitNow: GoogleFit.SignInResult? = when {
            // Never-ask-again takes priority over a plain denial, and the user is sent to
            // settings; loading is switched off because nothing is emitted.
            result.any { it.state == PermissionState.NEVER_ASK_AGAIN } -> {
                PermissionChecker.showPermissionNeededAndOpenSettings(fragment)
                fragment.dispatchLoading(false)
                null
            }
            result.none { it.state == PermissionState.DENIED } -> GoogleFit.requestAccess(fragment)
            else -> {
                PermissionChecker.showPermissionNeeded(fragment, null)
                fragment.dispatchLoading(false)
                null
            }
        }
        // Null means the user was shown a permission notice, so nothing reaches the downstream
        // collector.
        if (emitNow != null) {
            downstream.emit(emitNow)
        }
    }
}
