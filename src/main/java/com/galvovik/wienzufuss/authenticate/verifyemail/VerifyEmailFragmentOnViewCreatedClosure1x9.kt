package com.galvovik.wienzufuss.authenticate.verifyemail

import ui.mainAppBar

// Shows the loading state in the app bar and blocks both buttons while loading.
internal class VerifyEmailFragmentOnViewCreatedClosure1x9(
    private val fragment: VerifyEmailFragment,
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(
        loading: Boolean,
    ) = with(fragment) {
        mainAppBar?.setLoading(loading)
        val b = binding
        b.primaryButton.isEnabled = !loading
        b.secondaryButton.isEnabled = !loading
    }
}
