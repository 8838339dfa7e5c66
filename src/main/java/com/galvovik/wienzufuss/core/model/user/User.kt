/*
 * User profile mapped from JSON by Gson, with the _id key bound to id; territory, address and
 * latestHealth, among others, may be null.
 */
package com.galvovik.wienzufuss.core.model.user

import com.galvovik.wienzufuss.core.model.health.Health
import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("_id") val id: String,
    val createdAt: String,
    val updatedAt: String,
    val territory: String?,
    val email: String,
    val username: String,
    val yearOfBirth: Int?,
    val gender: String?,
    val picture: String?,
    val points: Int,
    val steps: Int,
    val distance: Double,
    val newsletter: Boolean,
    val dailyTarget: Int,
    val address: Address?,
    val latestHealth: Health?
) {
    /**
     * True only when territory is set and username is non-empty; email and the other fields are
     * not checked.
     */
    val areMandatoryFieldsSet: Boolean
        get() = territory != null && username.isNotEmpty()
}
