/*
 * Asks Koin for a PushTogglesViewModel scoped to the store and saved state that
 * PushTogglesFragmentViewModelOwner supplies, with no qualifier and no parameters.
 */
package com.galvovik.wienzufuss.settings.pushtoggles

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the [PushTogglesViewModel] for the fragment through Koin. */
class PushTogglesFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: PushTogglesFragmentViewModelOwner
) : () -> PushTogglesViewModel {
    private val qualifier: Qualifier? = null
    /**
     * A new empty Bundle is built on each call, so no initial state is supplied.
     */
    private val state: () -> Bundle = { Bundle() }
    private val parameters: ParametersDefinition? = null

    /**
     * While the owner's store keeps the view model, repeated calls return the same instance.
     */
    override fun invoke(): PushTogglesViewModel = fragment.getStateViewModel(
        qualifier = qualifier,
        state = state,
        owner = owner,
        clazz = PushTogglesViewModel::class,
        parameters = parameters,
    )
}
