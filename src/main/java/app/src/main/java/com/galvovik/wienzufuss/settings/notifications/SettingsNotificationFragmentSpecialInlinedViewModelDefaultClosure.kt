package com.galvovik.wienzufuss.settings.notifications

import androidx.fragment.app.Fragment

import viewmodel.ViewModelStoreHolder

class SettingsNotificationFragmentSpecialInlinedViewModelDefaultClosure(private val thisViewModel: Fragment) :
    () -> ViewModelStoreHolder {
    override fun invoke(): ViewModelStoreHolder {
        return ViewModelStoreHolder(thisViewModel.viewModelStore, thisViewModel)
    }
}
