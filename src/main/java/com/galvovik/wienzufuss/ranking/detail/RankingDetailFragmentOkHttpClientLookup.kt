/*
 * Fetches the OkHttpClient from the component's Koin container on every invoke, without qualifier
 * or parameters.
 */
package com.galvovik.wienzufuss.ranking.detail

import android.content.ComponentCallbacks
import okhttp3.OkHttpClient
import org.koin.android.ext.android.getKoin

internal class RankingDetailFragmentOkHttpClientLookup(
    private val thisInject:
    ComponentCallbacks
) : () -> OkHttpClient {
    override fun invoke(): OkHttpClient =
        thisInject.getKoin().get(OkHttpClient::class, null, null)
}
