/*
 * Holds a selected tab together with an overview start date and end date.
 */
package com.galvovik.wienzufuss.utils

import org.threeten.bp.LocalDate

data class SelectedTimePeriod(
    val selectedTab: SelectedTab,
    val overviewFrom: LocalDate,
    val overviewTo: LocalDate
)
