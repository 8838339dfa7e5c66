package com.galvovik.wienzufuss.authenticate

/**
 * Shows or hides the progress indicator of [AuthenticationFragment].
 */
internal class AuthenticationFragmentLoadingHandler(
    private val fragment: AuthenticationFragment,
    private val isLoading: Boolean
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // Ignores the value; the flag is fixed per instance, so showing and hiding need separate
        // handlers.
        fragment.dispatchLoading(isLoading)
    }
}
