/*
 * Holds step and distance totals for a date range, with Gson reading the identifier from the "_id"
 * key.
 */
package com.galvovik.wienzufuss.core.model.health

import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDate

data class Health(
    @field:SerializedName(value = "_id") val id: String,
    val steps: Int,
    val distance: Double,
    val from: LocalDate,
    val until: LocalDate
)
