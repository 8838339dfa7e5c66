/*
 * Gives Koin a view model owner made from the fragment.
 */
package com.galvovik.wienzufuss.coupons.event.address

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class EventAddressFragmentViewModelOwner(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        fragment.run {
            // Inside run, this is the fragment, so the store and the saved-state owner are the
            // same object.
            ViewModelOwner(this, fragment)
        }

}
