package com.galvovik.wienzufuss.core.model.ranking

import json.JsonField

data class LeaderboardUser(
        @JsonField("_id") val id: String,
        val distance: Double,
        val picture: String = "",
        val position: Int,
        val steps: Double,
        val username: String = ""
)
