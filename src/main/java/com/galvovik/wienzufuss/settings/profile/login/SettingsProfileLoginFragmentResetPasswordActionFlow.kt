/*
 * Collecting this flow collects the confirmed flow and turns each true value it lets through into
 * one ResetPassword action, so false values yield no action.
 */
package com.galvovik.wienzufuss.settings.profile.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsProfileLoginFragmentResetPasswordActionFlow(private val source: SettingsProfileLoginFragmentResetPasswordConfirmedFlow) :
    Flow<SettingsProfileLoginViewModel.Action.ResetPassword> {
    override suspend fun collect(collector: FlowCollector<SettingsProfileLoginViewModel.Action.ResetPassword>) {
        source.collect(ResetPasswordActionCollector(collector))
    }
}
