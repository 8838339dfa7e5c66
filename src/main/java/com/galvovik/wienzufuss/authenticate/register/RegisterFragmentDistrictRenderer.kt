/*
 * Writes a district into etDistrict; district.name is a string resource id, so setText shows the
 * resolved localized text.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.shared.District

internal class RegisterFragmentDistrictRenderer(
    private val fragment: RegisterFragment
) : suspend (District) -> Unit {

    override suspend fun invoke(district: District): Unit = with(fragment.binding) {
        etDistrict.setText(district.name)
    }
}
