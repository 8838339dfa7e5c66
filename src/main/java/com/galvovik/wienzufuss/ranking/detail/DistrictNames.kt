/*
 * Turns a post code into a localized district name by finding its position in the Districts enum
 * and reading the string resource at that same position.
 */
package com.galvovik.wienzufuss.ranking.detail

import android.content.Context
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.utils.Districts

/**
 * Must stay in the order of Districts.values(), because the index found there is used here
 * directly; an enum with more than 23 values would index past this array.
 */
private val districtNames = intArrayOf(
    R.string.district_1, R.string.district_2, R.string.district_3, R.string.district_4, R.string.district_5,
    R.string.district_6, R.string.district_7, R.string.district_8, R.string.district_9, R.string.district_10,
    R.string.district_11, R.string.district_12, R.string.district_13, R.string.district_14, R.string.district_15,
    R.string.district_16, R.string.district_17, R.string.district_18, R.string.district_19, R.string.district_20,
    R.string.district_21, R.string.district_22, R.string.district_23,
)

/** The name of the Vienna district with the post code [postCode] ("1010" … "1230"); other codes are shown as they are. */
internal fun districtName(context: Context, postCode: String): String {
    val index = Districts.values().indexOfFirst { it.postCode == postCode }
    return if (index < 0) postCode else context.getString(districtNames[index])
}
