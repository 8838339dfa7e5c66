package com.galvovik.wienzufuss.authenticate.register

import com.google.android.material.switchmaterial.SwitchMaterial

internal class RegisterFragmentNewsletterRenderer(
    private val fragment: RegisterFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean): Unit = with(fragment.binding) {
        (cbNews.checkbox as SwitchMaterial).isChecked = value
    }
}
