package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentOnViewCreatedClosure1x3(
    private val fragment: RegisterFragment
) : suspend (CharSequence) -> Unit {

    override suspend fun invoke(error: CharSequence): Unit = with(fragment.binding) {
        tilDistrict.isErrorEnabled = false
    }
}
