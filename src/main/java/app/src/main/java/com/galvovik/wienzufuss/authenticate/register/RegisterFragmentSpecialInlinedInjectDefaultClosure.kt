package com.galvovik.wienzufuss.authenticate.register

import android.content.ComponentCallbacks
import androidx.navigation.y_2
import c8.f0_2
import kotlin.jvm.internal.Lambda
import okhttp3.t_2

class RegisterFragmentSpecialInlinedInjectDefaultClosure(
    private val thisInject: ComponentCallbacks
) : Lambda<t_2>(0), () -> t_2 {
    private val qualifier: nd.a_2? = null
    private val parameters: (() -> Any?)? = null

    // Resolves the dependency from the root scope
    override fun invoke(): t_2 =
        (y_2.J(thisInject).a as f0_2).a().a(parameters, t_2::class, qualifier) as t_2
}
