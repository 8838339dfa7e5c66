package com.galvovik.wienzufuss.authenticate.resetpassword

internal class ResetPasswordFragmentOnViewCreatedClosure1x7x1(private val fragment: ResetPasswordFragment) : () -> Unit {
    override fun invoke() {
        fragment.navController.navigateUp()
    }
}
