package com.galvovik.wienzufuss.ranking.challenges

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChallengesFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val owner: ChallengesFragmentSpecialInlinedViewModelDefaultClosure,
) : () -> ChallengesViewModel {

    override fun invoke(): ChallengesViewModel {
        return fragment.getViewModel(
            null,
            owner,
            null
        )

    }
}
