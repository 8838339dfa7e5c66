/*
 * Each invocation resolves the fragment's SuccessesViewModel through Koin's getStateViewModel,
 * with no qualifier or parameters and an externally supplied owner.
 */
package com.galvovik.wienzufuss.successes

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel

// Resolves the SuccessesViewModel for the given fragment when invoked.
class SuccessesFragmentViewModelLookup(fragment: Fragment, owner: () -> ViewModelOwner, ) : () -> SuccessesViewModel {
    private val fragment: Fragment = fragment
    private val qualifier = null
    /**
     * A lambda, so every resolution gets its own new, empty Bundle as initial state instead of
     * sharing one instance.
     */
    private val state = { Bundle() }
    private val owner: () -> ViewModelOwner = owner
    private val parameters = null
    override fun invoke(): SuccessesViewModel {
        return fragment.getStateViewModel(
            qualifier = qualifier,
            state = state,
            owner = owner, clazz = SuccessesViewModel::class,
            parameters = parameters
        )
    }
}
