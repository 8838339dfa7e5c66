/*
 * Resolves the shared OkHttp client from the Koin container of any Android component, each call
 * performing a fresh lookup.
 */
package com.galvovik.wienzufuss.ranking.challenges.detail

import android.content.ComponentCallbacks
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ChallengesDetailFragmentOkHttpClientLookup(
        private val callbacks: ComponentCallbacks
) : () -> OkHttpClient {
    /**
     * Null qualifier and parameters select the unqualified definition with no injection
     * parameters.
     */
    private val qualifier: Qualifier? = null
    private val parameters: (() -> ParametersHolder)? = null

    override fun invoke(): OkHttpClient {
        // resolved from the root scope of the component's container
        return callbacks.getKoin().get(OkHttpClient::class, qualifier, parameters)
    }
}
