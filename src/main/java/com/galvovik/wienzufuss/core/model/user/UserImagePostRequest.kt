/*
 * Request body holding a profile picture as a single Base64 string.
 */
package com.galvovik.wienzufuss.core.model.user

data class UserImagePostRequest(
    val picture: String
)
