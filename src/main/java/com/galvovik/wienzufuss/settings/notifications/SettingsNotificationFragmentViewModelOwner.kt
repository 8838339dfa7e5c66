/*
 * Each invoke builds a Koin ViewModelOwner that passes the same fragment as both of its arguments.
 */
package com.galvovik.wienzufuss.settings.notifications

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class SettingsNotificationFragmentViewModelOwner(private val fragment: Fragment) :
    () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner(fragment, fragment)
    }
}
