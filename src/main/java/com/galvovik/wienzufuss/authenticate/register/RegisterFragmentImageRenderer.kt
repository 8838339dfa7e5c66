package com.galvovik.wienzufuss.authenticate.register

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import coil.load
import com.galvovik.wienzufuss.R

internal class RegisterFragmentImageRenderer(
    private val fragment: RegisterFragment
) : suspend (Uri) -> Unit {

    override suspend fun invoke(logo: Uri): Unit = with(fragment.binding) {
        // Logos served by the API are fetched remotely, anything else is decoded locally
        if (logo.toString().startsWith("https://app.example/api/")) {
            // Placeholder and error both show the default user icon.
            ivUserLogo.load(logo, fragment.imageLoader) {
                placeholder(R.drawable.ic_user)
                error(R.drawable.ic_user)
            }
        } else {
            // Decodes at full size on the calling thread; a failed decode yields null, which
            // clears the view.
            ivUserLogo.setImageBitmap(fragment.requireContext().loadBitmap(logo))
        }
    }
}

// Decodes the image behind a local content or file uri; null when there is none
internal fun Context.loadBitmap(uri: Uri): Bitmap? =
    runCatching { contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } }.getOrNull()
