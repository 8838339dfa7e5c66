package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentAddImageClickHandler(
    private val fragment: RegisterFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(click: Unit) {
        // MIME filter for the picker; any image type is accepted.
        fragment.imagePickerLauncher.launch("image/*")
    }
}
