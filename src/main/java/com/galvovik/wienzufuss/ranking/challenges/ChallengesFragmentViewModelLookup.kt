/*
 * Supplies the fragment's ChallengesViewModel from Koin on each call, with no qualifier and no
 * parameters, against the owner that ChallengesFragmentViewModelOwner builds.
 */
package com.galvovik.wienzufuss.ranking.challenges

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChallengesFragmentViewModelLookup(
    private val fragment: Fragment,
    private val owner: ChallengesFragmentViewModelOwner,
) : () -> ChallengesViewModel {

    override fun invoke(): ChallengesViewModel {
        return fragment.getViewModel(
            null,
            owner,
            null
        )

    }
}
