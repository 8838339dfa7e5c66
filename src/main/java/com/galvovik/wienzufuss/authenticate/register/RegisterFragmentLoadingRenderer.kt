/*
 * Mirrors the loading flag in the UI: the main app bar, if found, shows loading, and each input
 * and the save button get the inverse enabled flag.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.main.findMainAppBar

internal class RegisterFragmentLoadingRenderer(
    private val fragment: RegisterFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(value: Boolean) {
        val bar = fragment.findMainAppBar()

        // findMainAppBar may return null; in that case only the inputs change.
        bar?.setLoading(value)

        // Lock all inputs while loading
        with(fragment.binding) {
            btnAddImage.isEnabled = value.not()
            etUsername.isEnabled = value.not()
            etDistrict.isEnabled = value.not()

            tvMale.isEnabled = value.not()
            tvFemale.isEnabled = value.not()
            tvDivers.isEnabled = value.not()

            etBirthday.isEnabled = value.not()
            // The included row's inner checkbox is toggled, not the row itself.
            cbNews.checkbox.isEnabled = value.not()

            btnSave.isEnabled = value.not()
        }
    }
}
