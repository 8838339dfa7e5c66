/*
 * Labels a district by passing its name, which is a string resource id, to fragment.getString.
 */
package com.galvovik.wienzufuss.authenticate.register

import com.galvovik.wienzufuss.core.model.shared.District

internal class RegisterFragmentDistrictLabel(private val fragment: RegisterFragment) : (District) -> String {
    override fun invoke(district: District): String {
        return fragment.getString(district.name)
    }
}
