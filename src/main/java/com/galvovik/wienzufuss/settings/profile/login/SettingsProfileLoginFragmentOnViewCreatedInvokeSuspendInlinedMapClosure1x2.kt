package com.galvovik.wienzufuss.settings.profile.login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsProfileLoginFragmentOnViewCreatedInvokeSuspendInlinedMapClosure1x2(private val source: SettingsProfileLoginFragmentOnViewCreatedInvokeSuspendInlinedFilterClosure1x2) :
    Flow<SettingsProfileLoginViewModel.Action.ResetPassword> {
    override suspend fun collect(collector: FlowCollector<SettingsProfileLoginViewModel.Action.ResetPassword>) {
        source.collect(ResetPasswordMapCollector(collector))
    }
}
