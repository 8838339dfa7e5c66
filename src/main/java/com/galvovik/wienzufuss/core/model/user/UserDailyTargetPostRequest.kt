/*
 * Request body that carries only the dailyTarget value, with no range check.
 */
package com.galvovik.wienzufuss.core.model.user

data class UserDailyTargetPostRequest(
    val dailyTarget: Int
)
