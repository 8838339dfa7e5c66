package com.galvovik.wienzufuss.settings.notifications

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class SettingsNotificationFragmentSpecialInlinedViewModelDefaultClosure2(
    private val thisViewModel: Fragment,

    private val owner: SettingsNotificationFragmentSpecialInlinedViewModelDefaultClosure
) : () -> SettingsNotificationViewModel {
    override fun invoke(): SettingsNotificationViewModel {
        return thisViewModel.getStateViewModel(null, SettingsNotificationViewModel::class, owner = owner)
    }
}
