/*
 * Collecting this flow collects the confirmed flow and turns each true value it lets through into
 * one DeleteAccount action, so false values yield no action.
 */
package com.galvovik.wienzufuss.settings.profile.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsProfileLoginFragmentDeleteAccountActionFlow(private val source: SettingsProfileLoginFragmentDeleteAccountConfirmedFlow) :
    Flow<SettingsProfileLoginViewModel.Action.DeleteAccount> {
    override suspend fun collect(collector: FlowCollector<SettingsProfileLoginViewModel.Action.DeleteAccount>) {
        source.collect(DeleteAccountActionCollector(collector))
    }
}
