package com.galvovik.wienzufuss.settings.profile.login

import kotlinx.coroutines.flow.FlowCollector

class ResetPasswordActionCollector<T>(private val collector: FlowCollector<SettingsProfileLoginViewModel.Action.ResetPassword>) :
    FlowCollector<T> {
    /**
     * Values that are not Boolean throw ClassCastException. True and false alike become one
     * ResetPassword action.
     */
    override suspend fun emit(value: T) {
        // Do not use any value, always emit the ResetPassword action.
        value as Boolean
        collector.emit(SettingsProfileLoginViewModel.Action.ResetPassword)
    }
}
