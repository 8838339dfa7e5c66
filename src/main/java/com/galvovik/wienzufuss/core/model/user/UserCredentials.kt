/*
 * Email and password pair, with the password held as a plain String.
 */
package com.galvovik.wienzufuss.core.model.user

data class UserCredentials(
    val email: String,
    val password: String
)
