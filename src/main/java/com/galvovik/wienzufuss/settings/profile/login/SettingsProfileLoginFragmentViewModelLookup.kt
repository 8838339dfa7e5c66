/*
 * Acts as a no-argument function that fetches the login screen's view model from Koin, scoped to
 * whichever ViewModelOwner the supplied lambda returns at call time.
 */
package com.galvovik.wienzufuss.settings.profile.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

/** Provides the view model for [SettingsProfileLoginFragment] */
class SettingsProfileLoginFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: () -> ViewModelOwner
) : () -> SettingsProfileLoginViewModel {
    /**
     * Starts the saved state from an empty Bundle and passes no qualifier or parameters.
     */
    override fun invoke(): SettingsProfileLoginViewModel = fragment.getStateViewModel(
        qualifier = null,
        state = { Bundle() },
        owner = owner,
        clazz = SettingsProfileLoginViewModel::class,
        parameters = null
    )
}
