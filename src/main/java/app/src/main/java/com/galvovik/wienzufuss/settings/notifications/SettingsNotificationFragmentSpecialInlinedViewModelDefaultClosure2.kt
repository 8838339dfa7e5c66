package com.galvovik.wienzufuss.settings.notifications

import androidx.fragment.app.Fragment
import androidx.navigation.y_2

class SettingsNotificationFragmentSpecialInlinedViewModelDefaultClosure2(
    private val thisViewModel: Fragment,

    private val owner: SettingsNotificationFragmentSpecialInlinedViewModelDefaultClosure
) : () -> SettingsNotificationViewModel {
    override fun invoke(): SettingsNotificationViewModel {
        return y_2.L(thisViewModel, null, null, owner, SettingsNotificationViewModel::class, null)
    }
}
