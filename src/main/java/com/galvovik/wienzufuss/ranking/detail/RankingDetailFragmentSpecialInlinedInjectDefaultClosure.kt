package com.galvovik.wienzufuss.ranking.detail

import android.content.ComponentCallbacks
import androidx.navigation.y_2
import okhttp3.t_2

internal class RankingDetailFragmentSpecialInlinedInjectDefaultClosure(
    private val thisInject:
    ComponentCallbacks
) : () -> t_2 {
    override fun invoke(): t_2 =
        y_2.J(thisInject).a.a().a(null, t_2::class, null)
}
