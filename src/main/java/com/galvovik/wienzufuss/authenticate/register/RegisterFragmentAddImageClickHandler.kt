package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentAddImageClickHandler(
    private val fragment: RegisterFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        fragment.imagePickerLauncher.launch("image/*")
    }
}
