/*
 * Request body that nests an Address under a single address key.
 */
package com.galvovik.wienzufuss.core.model.user

data class UserAddressPostRequest(
    val address: Address
)
