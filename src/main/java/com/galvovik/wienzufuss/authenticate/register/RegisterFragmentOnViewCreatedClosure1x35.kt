package com.galvovik.wienzufuss.authenticate.register

import appbar.findMainAppBar
import com.google.android.material.switchmaterial.SwitchMaterial

internal class RegisterFragmentOnViewCreatedClosure1x35(
    private val fragment: RegisterFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        val bar = fragment.findMainAppBar()

        bar?.setLoading(value)

        // Lock all inputs while loading
        with(fragment.binding) {
            logoButton.isEnabled = value.not()
            nameInput.isEnabled = value.not()
            districtInput.isEnabled = value.not()

            tvMale.isEnabled = value.not()
            tvFemale.isEnabled = value.not()
            tvDivers.isEnabled = value.not()

            numberInput.isEnabled = value.not()
            (switchLayout.switchView as SwitchMaterial).isEnabled = value.not()

            submitButton.isEnabled = value.not()
        }
    }
}
