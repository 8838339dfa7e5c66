package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentOnViewCreatedClosure1x27(
    private val fragment: RegisterFragment
) : suspend (Int) -> Unit {

    override suspend fun invoke(num: Int): Unit = with(fragment.binding) {
        etBirthday.setText(num.toString())
    }
}
