/*
 * Lets only true values from the Boolean source reach collectors by wrapping each collector in
 * ResetPasswordConfirmedCollector.
 */
package com.galvovik.wienzufuss.settings.profile.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsProfileLoginFragmentResetPasswordConfirmedFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(ResetPasswordConfirmedCollector(collector))
    }
}
