package com.galvovik.wienzufuss.ranking.challenges

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChallengesFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val owner: ChallengesFragmentSpecialInlinedViewModelDefaultClosure,
) : () -> Any? {

    override fun invoke(): Any {
        return fragment.getViewModel(
            null,
            null,
            owner,
            ChallengesViewModel::class,
            null
        )

    }
}
