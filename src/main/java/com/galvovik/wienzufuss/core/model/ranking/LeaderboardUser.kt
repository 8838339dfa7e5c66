/*
 * Holds one leaderboard row; picture and username default to empty strings when not supplied.
 */
package com.galvovik.wienzufuss.core.model.ranking

import com.google.gson.annotations.SerializedName

data class LeaderboardUser(
        @SerializedName("_id") val id: String,
        val distance: Double,
        val picture: String = "",
        val position: Int,
        val steps: Double,
        val username: String = ""
)
