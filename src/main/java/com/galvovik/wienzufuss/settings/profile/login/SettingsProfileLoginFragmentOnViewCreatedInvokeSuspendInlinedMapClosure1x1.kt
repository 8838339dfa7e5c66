package com.galvovik.wienzufuss.settings.profile.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsProfileLoginFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x1(private val source: SettingsProfileLoginFragmentOnViewCreatedInvokeSuspendInlinedFilterClosure1x1) :
    Flow<SettingsProfileLoginViewModel.Action.DeleteAccount> {
    override suspend fun collect(collector: FlowCollector<SettingsProfileLoginViewModel.Action.DeleteAccount>) {
        source.collect(DeleteAccountMapCollector(collector))
    }
}
