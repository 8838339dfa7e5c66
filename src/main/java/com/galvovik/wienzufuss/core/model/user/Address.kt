/*
 * Postal address with the recipient's name; prettyPrint gives three lines and leaves out
 * additionalAddressInformation.
 */
package com.galvovik.wienzufuss.core.model.user

data class Address(
    val forename: String,
    val surname: String,
    val address: String,
    val postalCode: Int,
    val city: String,
    val additionalAddressInformation: String = ""
) {
    fun prettyPrint(): String {
        return "$forename $surname\n$address\n$postalCode $city"
    }
}
