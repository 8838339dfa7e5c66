package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentOnViewCreatedClosure1x31(
    private val fragment: RegisterFragment
) : suspend (String) -> Unit {

    override suspend fun invoke(name: String): Unit = with(fragment.binding) {
        etUsername.setText(name)
    }
}
