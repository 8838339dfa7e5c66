package com.galvovik.wienzufuss.settings.pushtoggles

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

/** Uses the fragment itself as view model store and saved state owner. */
class PushTogglesFragmentViewModelOwner(private val fragment: Fragment) : () -> ViewModelOwner {
    /**
     * Builds a new ViewModelOwner on every call instead of caching one.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(fragment, fragment)
}
