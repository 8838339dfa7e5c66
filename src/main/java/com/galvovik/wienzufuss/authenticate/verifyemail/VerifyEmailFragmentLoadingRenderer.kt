package com.galvovik.wienzufuss.authenticate.verifyemail

import com.galvovik.wienzufuss.main.findMainAppBar

// Shows the loading state in the app bar and blocks both buttons while loading.
internal class VerifyEmailFragmentLoadingRenderer(
    private val fragment: VerifyEmailFragment,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(
        loading: Boolean,
    ) = with(fragment) {
        // The app bar may be absent; both buttons are still toggled.
        findMainAppBar()?.setLoading(loading)
        binding.btnCheckVerification.isEnabled = !loading
        binding.btnResend.isEnabled = !loading
    }
}
