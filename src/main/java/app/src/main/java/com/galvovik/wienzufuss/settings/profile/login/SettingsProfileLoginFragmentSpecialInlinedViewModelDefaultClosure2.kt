package com.galvovik.wienzufuss.settings.profile.login

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Provides the view model for [SettingsProfileLoginFragment] */
class SettingsProfileLoginFragmentSpecialInlinedViewModelDefaultClosure2(
    private val thisViewModel: Fragment,
    private val owner: () -> ViewModelOwner
) : () -> SettingsProfileLoginViewModel {
    override fun invoke(): SettingsProfileLoginViewModel = thisViewModel.getViewModel(
        qualifier = null,
        state = null,
        owner = owner,
        clazz = SettingsProfileLoginViewModel::class,
        parameters = null
    )
}
