/*
 * Fetches the screen's view model from Koin, scoped by the owner function built from the fragment.
 */
package com.galvovik.wienzufuss.coupons.event.address

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class EventAddressFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: EventAddressFragmentViewModelOwner
): () -> EventAddressViewModel {
    /**
     * The two nulls are the qualifier and the parameters, so Koin supplies the registered
     * EventAddressViewModel by type.
     */
    override fun invoke(): EventAddressViewModel =
        fragment.getViewModel(
            null,
            owner,
            null
        )

}
