/*
 * Ignores the text it receives and turns off tilDistrict's error state each time it is invoked.
 */
package com.galvovik.wienzufuss.authenticate.register

internal class RegisterFragmentDistrictErrorClearer(
    private val fragment: RegisterFragment
) : suspend (CharSequence) -> Unit {

    override suspend fun invoke(error: CharSequence): Unit = with(fragment.binding) {
        tilDistrict.isErrorEnabled = false
    }
}
