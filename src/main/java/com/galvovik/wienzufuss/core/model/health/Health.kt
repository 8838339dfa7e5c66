package com.galvovik.wienzufuss.core.model.health

import l9.b_2

import org.threeten.bp.LocalDate

data class Health(
    @field:b_2(value = "_id") val id: String,
    val steps: Int,
    val distance: Double,
    val from: LocalDate,
    val until: LocalDate
)
