package com.galvovik.wienzufuss.authenticate.register

import android.net.Uri
import coil.load
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.exts.loadBitmap

internal class RegisterFragmentOnViewCreatedClosure1x23(
    private val fragment: RegisterFragment
) : suspend (Uri) -> Unit {

    override suspend fun invoke(logo: Uri): Unit = with(fragment.binding) {
        // Logos served by the API are fetched remotely, anything else is decoded locally
        if (logo.toString().startsWith("https://app.example/api/")) {
            ivUserLogo.load(logo, fragment.imageLoader) {
                placeholder(R.drawable.ic_user)
                error(R.drawable.ic_user)
            }
        } else {
            ivUserLogo.setImageBitmap(fragment.requireContext().loadBitmap(logo))
        }
    }
}
