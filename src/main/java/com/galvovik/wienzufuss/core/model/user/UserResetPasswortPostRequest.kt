/*
 * Body for POST v1/user/reset-password, holding only the account's email address.
 */
package com.galvovik.wienzufuss.core.model.user

data class UserResetPasswortPostRequest(
    val email: String
)
