package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentOnViewCreatedClosure1x2(
    private val fragment: RegisterFragment
) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        fragment.imagePickerLauncher.launch("image/*")
    }
}
