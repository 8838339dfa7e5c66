/*
 * Produces the detail view model through Koin, scoped to the owner's store and using the supplied
 * parameters.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

//////////////////////////
// VIEW MODEL PROVIDERS //
//////////////////////////
class ChallengesDetailFragmentViewModelLookup(
        private val fragment: Fragment,
        private val owner: ChallengesDetailFragmentViewModelOwner,
        private val parameters: (() -> ParametersHolder)?
) : () -> ChallengesDetailViewModel {
    /**
     * Null selects the view-model definition registered without a qualifier.
     */
    private val qualifier: Qualifier? = null
    private val state: (() -> Bundle)? = null

    override fun invoke(): ChallengesDetailViewModel {
        // Parameters carry the challenge id the module's definition reads first.
        return fragment.getViewModel(qualifier, owner, parameters)
    }
}
