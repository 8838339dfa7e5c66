package com.galvovik.wienzufuss.authenticate

/**
 * Shows or hides the progress indicator only when the received value is `null`.
 */
internal class AuthenticationFragmentLoadingWhenNullHandler(
    private val fragment: AuthenticationFragment,
    private val isLoading: Boolean
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        // Non-null values leave the indicator unchanged; only null sets it to isLoading.
        if (value == null) {
            fragment.dispatchLoading(isLoading)
        }
    }
}
