/*
 * Profile body: only territory, email and username must be given, and the rest have defaults.
 */
package com.galvovik.wienzufuss.core.model.user

data class UserDataPostRequest(
    val territory: String,
    val email: String,
    val username: String,
    val yearOfBirth: Int? = null,
    val gender: Gender? = null,
    val newsletter: Boolean = false
)
