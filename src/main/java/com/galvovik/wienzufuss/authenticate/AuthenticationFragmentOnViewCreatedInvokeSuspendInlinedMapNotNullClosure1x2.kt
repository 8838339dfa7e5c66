package com.galvovik.wienzufuss.authenticate

import com.galvovik.wienzufuss.social.facebook.FacebookSignInResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the token of every successful Facebook sign-in result; errors are handled by
 * [FacebookSignInResultCollector] and dropped.
 */
class AuthenticationFragmentOnViewCreatedInvokeSuspendInlinedMapNotNullClosure1x2(
    private val fragment: AuthenticationFragment,
    private val source: Flow<FacebookSignInResult>
) : Flow<e3.a_2> {
    override suspend fun collect(collector: FlowCollector<e3.a_2>) {
        source.collect(FacebookSignInResultCollector(collector, fragment))
    }
}
