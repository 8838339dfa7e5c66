/*
 * Sits after the sign-in result flow: each result goes through SignInResultCollector, which
 * subscribes successful accounts to fitness data and forwards only successes downstream.
 */
package com.galvovik.wienzufuss.authorizefit

import com.galvovik.wienzufuss.social.google.GoogleFit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthorizeFitFragmentSignInSuccessFlow(
    private val source: AuthorizeFitFragmentSignInResultFlow,
    private val fragment: AuthorizeFitFragment,
) : Flow<GoogleFit.SignInResult.SignInSuccess> {
    override suspend fun collect(collector: FlowCollector<GoogleFit.SignInResult.SignInSuccess>) {
        source.collect(SignInResultCollector(collector, fragment))
    }
}
