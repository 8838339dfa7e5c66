/*
 * Adds a bearer token to each request that passes through this OkHttp interceptor. It reads the
 * token from local storage and, when it is missing or expired, fetches a new one through the
 * account source. That fetch blocks the calling thread and saves its result, so later requests
 * reuse the stored token.
 */
package com.galvovik.wienzufuss.core.remote.interceptor

import com.galvovik.wienzufuss.core.local.LocalStorage
import com.galvovik.wienzufuss.core.model.AuthToken
import com.galvovik.wienzufuss.core.remote.AccountRemoteSource
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val database: LocalStorage,
    private val firebaseApi: AccountRemoteSource
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var authToken = database.getAuthToken()
        if (authToken == null || authToken.isExpired) {
            authToken = getAuthToken()
        }
        var request = chain.request()
        // If the refresh also fails, the request still goes out, just without an Authorization
        // header.
        if (authToken != null) {
            request = request.newBuilder()
                .header("Authorization", "Bearer ${authToken.token}")
                .build()
        }
        return chain.proceed(request)
    }

    // Fetches a fresh token and stores it; a failed refresh stores and returns null.
    private fun getAuthToken(): AuthToken? = runBlocking {
        val result = firebaseApi.refreshToken(true)
        database.setAuthToken(result.getOrNull())
        result.getOrNull()
    }
}
