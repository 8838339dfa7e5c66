package com.galvovik.wienzufuss.utils

import com.galvovik.wienzufuss.core.model.shared.Interval

/** The API's interval for a selected tab. */
fun SelectedTab.toInterval(): Interval = when (this) {
    SelectedTab.DAY -> Interval.DAY
    SelectedTab.WEEK -> Interval.WEEK
    SelectedTab.MONTH -> Interval.MONTH
    SelectedTab.YEAR -> Interval.YEAR
}
