/*
 * Each invoke fetches SettingsNotificationViewModel through Koin's getStateViewModel with no
 * qualifier, bound to the ViewModelOwner that owner builds from the fragment.
 */
package com.galvovik.wienzufuss.settings.notifications

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

class SettingsNotificationFragmentViewModelLookup(
    private val fragment: Fragment,

    private val owner: SettingsNotificationFragmentViewModelOwner
) : () -> SettingsNotificationViewModel {
    override fun invoke(): SettingsNotificationViewModel {
        return fragment.getStateViewModel(null, SettingsNotificationViewModel::class, owner = owner)
    }
}
