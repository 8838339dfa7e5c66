package com.galvovik.wienzufuss.settings.profile.login

import kotlinx.coroutines.flow.FlowCollector

class DeleteAccountActionCollector<T>(private val collector: FlowCollector<SettingsProfileLoginViewModel.Action.DeleteAccount>) :
    FlowCollector<T> {
    /**
     * Values that are not Boolean throw ClassCastException. True and false alike become one
     * DeleteAccount action.
     */
    override suspend fun emit(value: T) {
        // Do not use any value, always emit the DeleteAccount action.
        value as Boolean
        collector.emit(SettingsProfileLoginViewModel.Action.DeleteAccount)
    }
}
