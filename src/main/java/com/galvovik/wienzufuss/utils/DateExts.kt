/*
 * Converts between LocalDate, epoch milliseconds and display text, using the device's default time
 * zone and locale.
 */
package com.galvovik.wienzufuss.utils

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

fun LocalDate.formatDate(): String = format(dateFormatter)

/** The short name of the day of the week, e.g. "Mo." */
fun LocalDate.formatWeekDay(): String = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())

/**
 * ISO weeks start on Monday, and week 1 holds the year's first Thursday, so the first days of
 * January can fall in week 52 or 53.
 */
fun LocalDate.weekOfYear(): Int = get(WeekFields.ISO.weekOfWeekBasedYear())

fun Long.fromMillis(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalDate()

/**
 * Uses midnight at the start of the day in the system zone, so fromMillis of the result gives the
 * same date back.
 */
fun LocalDate.toMillis(): Long = atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
