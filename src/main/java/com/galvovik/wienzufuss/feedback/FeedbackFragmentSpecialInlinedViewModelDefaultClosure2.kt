package com.galvovik.wienzufuss.feedback

import androidx.fragment.app.Fragment
import androidx.navigation.y_2
import nd.Qualifier
import xb.ResumableCallback

class FeedbackFragmentSpecialInlinedViewModelDefaultClosure2(
    private val fragment: Fragment,
    private val owner: FeedbackFragmentSpecialInlinedViewModelDefaultClosure
) : () -> FeedbackViewModel {
    private val qualifier: Qualifier? = null
    private val state: ResumableCallback? = null
    private val parameters: ResumableCallback? = null

    override fun invoke(): FeedbackViewModel = y_2.L(
        fragment,
        qualifier,
        state,
        owner,
        FeedbackViewModel::class,
        parameters
    )
}
