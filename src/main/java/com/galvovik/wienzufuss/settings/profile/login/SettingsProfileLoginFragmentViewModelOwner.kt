/*
 * Each call builds a new Koin ViewModelOwner and passes the same fragment as both of its
 * arguments.
 */
package com.galvovik.wienzufuss.settings.profile.login

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class SettingsProfileLoginFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke() = ViewModelOwner(fragment, fragment)
}
