/*
 * Turns a Unit trigger flow into Google Fit sign-in results: each trigger goes through
 * PermissionGateCollector, which emits one result or nothing.
 */
package com.galvovik.wienzufuss.authorizefit

import com.galvovik.wienzufuss.social.google.GoogleFit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthorizeFitFragmentSignInResultFlow(
    private val source: Flow<Unit>,
    private val fragment: AuthorizeFitFragment,
) : Flow<GoogleFit.SignInResult> {
    override suspend fun collect(collector: FlowCollector<GoogleFit.SignInResult>) {
        source.collect(PermissionGateCollector(collector, fragment))
    }
}
