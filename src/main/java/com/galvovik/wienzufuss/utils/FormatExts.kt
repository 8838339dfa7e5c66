/*
 * Number formatting helpers for the German locale that turn null into an empty string. For
 * example, 1234.567 formats as 1.234,57.
 */
package com.galvovik.wienzufuss.utils

import java.text.NumberFormat
import java.util.Locale

val decimalFormatter: NumberFormat = NumberFormat.getInstance(Locale.GERMAN).apply {
    maximumFractionDigits = 2
}

fun Double?.formatDecimal(): String {
    return this?.let { decimalFormatter.format(it) } ?: ""
}

fun Double?.divideByThousand(): Double? {
    return this?.let {
        it / 1000
    }
}

/**
 * A null receiver makes format throw, and the catch turns that into an empty string; 12345 gives
 * 12.345.
 */
fun Int?.formatInteger(): String {
    return try {
        NumberFormat.getIntegerInstance(Locale.GERMAN).format(this)
    } catch (e: Exception) {
        ""
    }
}
