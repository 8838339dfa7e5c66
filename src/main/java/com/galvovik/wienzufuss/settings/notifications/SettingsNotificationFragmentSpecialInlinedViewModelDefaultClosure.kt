package com.galvovik.wienzufuss.settings.notifications

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class SettingsNotificationFragmentSpecialInlinedViewModelDefaultClosure(private val thisViewModel: Fragment) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(thisViewModel, thisViewModel)
    }
}
