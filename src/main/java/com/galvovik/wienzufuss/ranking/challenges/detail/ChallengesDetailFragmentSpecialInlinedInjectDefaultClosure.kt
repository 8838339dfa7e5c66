package com.galvovik.wienzufuss.ranking.challenges.detail

import android.content.ComponentCallbacks
import androidx.navigation.y_2
import c8.f0_2
import okhttp3.t_2

class ChallengesDetailFragmentSpecialInlinedInjectDefaultClosure(
        private val callbacks: ComponentCallbacks
) : () -> t_2 {
    private val qualifier: nd.a_2? = null
    private val parameters: (() -> md.a_2)? = null

    override fun invoke(): t_2 {
        // resolved from the root scope of the component's container
        return (y_2.J(callbacks).a as f0_2).a().a(parameters, t_2::class, qualifier)
    }
}
