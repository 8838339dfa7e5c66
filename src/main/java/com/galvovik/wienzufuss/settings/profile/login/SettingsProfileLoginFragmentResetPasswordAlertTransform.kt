/*
 * Transform step that answers each incoming Unit by showing the reset-password confirmation alert
 * and passing on every Boolean the alert flow emits.
 */
package com.galvovik.wienzufuss.settings.profile.login

import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.showAlertFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SettingsProfileLoginFragmentResetPasswordAlertTransform(private val fragment: SettingsProfileLoginFragment) :
    suspend (FlowCollector<Boolean>, Unit) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Boolean>, value: Unit) {
        // requireContext throws if the fragment is detached, and emitAll suspends until the alert
        // flow completes.
        collector.emitAll(
            fragment.requireContext().showAlertFlow(
                R.string.settings_profile_login_alert_confirm_reset_password_title,
                R.string.settings_profile_login_alert_confirm_reset_password_msg,
                R.string.alert_dialog_cancel
            )
        )
    }
}
