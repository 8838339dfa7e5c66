/*
 * Records the step count and distance covered on a single date.
 */
package com.galvovik.wienzufuss.core.model.health

import org.threeten.bp.LocalDate

data class HealthPostItem(val steps: Int, val distance: Double, val date: LocalDate)
