/*
 * Retrieves an OkHttpClient from the Koin instance reached through the given component, on every
 * invoke; whether the client is shared or new depends on its Koin definition.
 */
package com.galvovik.wienzufuss.authenticate.register

import android.content.ComponentCallbacks
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class RegisterFragmentOkHttpClientLookup(
    private val thisInject: ComponentCallbacks
) : () -> OkHttpClient {
    /**
     * Both fields stay null, so the unqualified definition is requested without parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: ParametersDefinition? = null

    // Resolves the dependency from the root scope
    override fun invoke(): OkHttpClient =
        thisInject.getKoin().get(OkHttpClient::class, qualifier, parameters)
}
