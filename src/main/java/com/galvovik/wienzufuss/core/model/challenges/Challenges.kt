/*
 * Groups challenges into joined, available and closed lists, which Gson fills from the JSON keys
 * named in each annotation.
 */
package com.galvovik.wienzufuss.core.model.challenges

import com.google.gson.annotations.SerializedName

data class Challenges(
    @field:SerializedName("joined")
    val joinedChallenges: List<Challenge>,

    @field:SerializedName("available")
    val availableChallenges: List<Challenge>,

    @field:SerializedName("closed")
    val closedChallenges: List<Challenge>,
)
