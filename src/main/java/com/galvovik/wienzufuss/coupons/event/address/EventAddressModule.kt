/*
 * Registers the fragment and its view model with Koin, which resolves the view model's one
 * argument.
 */
package com.galvovik.wienzufuss.coupons.event.address

import org.koin.androidx.fragment.dsl.fragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val eventAddressModule = module {
    fragment {
        EventAddressFragment()
    }

    viewModel { EventAddressViewModel(get()) }
}
