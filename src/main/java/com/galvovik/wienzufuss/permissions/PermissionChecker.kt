/*
 * Requests runtime permissions for a fragment by attaching a headless PermissionCheckFragment to
 * its child fragment manager under a fixed tag, reusing one that is already attached, then
 * suspending until the results arrive. Two dialog helpers tell the user permissions are needed:
 * one runs an optional caller action, the other opens this app's system settings page.
 */
package com.galvovik.wienzufuss.permissions

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.base.BaseFragment
import com.galvovik.wienzufuss.core.model.permissions.PermissionCheck
import com.galvovik.wienzufuss.utils.showAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PermissionChecker {
    /**
     * Lets later calls on the same host fragment find and reuse the attached child instead of
     * adding another.
     */
    private const val tagPermissionCheck = "com.galvovik.wienzufuss.PermissionCheckFragment"

    /**
     * Switches to the main thread because fragment transactions and launching the permission
     * request must happen there.
     */
    suspend fun checkPermissions(fragment: Fragment, permissions: List<String>): List<PermissionCheck> =
            withContext(Dispatchers.Main) {
                val permissionFragment = fragment.childFragmentManager.findFragmentByTag(tagPermissionCheck)
                        ?: PermissionCheckFragment().also {
                            // commitNow attaches the child synchronously, so it is in place before
                            // askForPermissions launches the request.
                            fragment.childFragmentManager
                                    .beginTransaction()
                                    .add(PermissionCheckFragment.noContainerViewId, it, tagPermissionCheck)
                                    .commitNow()
                        }

                (permissionFragment as PermissionCheckFragment).askForPermissions(permissions)
            }

    /**
     * The positive button invokes the callback only if one was given, then dismisses the dialog.
     */
    fun showPermissionNeeded(fragment: BaseFragment, onPositiveButtonClick: (() -> Unit)?) {
        fragment.requireContext().showAlertDialog(
                titleRes = R.string.permission_hint_title,
                messageRes = R.string.permission_hint_message_dialog,
                positiveButtonRes = R.string.permission_hint_action_dialog,
                positiveButtonAction = {
                    onPositiveButtonClick?.invoke()
                    it.dismiss()
                }
        )
    }

    /**
     * The positive button opens this app's details screen in system settings, where the user can
     * grant permissions by hand.
     */
    fun showPermissionNeededAndOpenSettings(fragment: BaseFragment) {
        fragment.requireContext().showAlertDialog(
                titleRes = R.string.permission_hint_title,
                messageRes = R.string.permission_hint_message_dialog,
                positiveButtonRes = R.string.permission_settings_action,
                positiveButtonAction = {
                    Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", fragment.requireActivity().packageName, null)
                    )
                            .also {
                                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                fragment.startActivity(it)
                            }
                }
        )
    }
}
