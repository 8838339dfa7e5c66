/*
 * Holds a token with three epoch-second timestamps; isExpired truncates the current milliseconds
 * to whole seconds and only turns true once that exceeds expiresOn.
 */
package com.galvovik.wienzufuss.core.model

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

data class AuthToken(
    val token: String,
    val authenticatedOn: Long,
    val issuedOn: Long,
    val expiresOn: Long
) {

    /**
     * Each getter below calls this anew, so the results follow the device's current default time
     * zone.
     */
    private fun toZonedDateTime(epochSecond: Long): ZonedDateTime {
        return Instant.ofEpochSecond(epochSecond).let { instant ->
            ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
        }
    }

    val authenticatedOnZonedDateTime: ZonedDateTime get() = toZonedDateTime(authenticatedOn)
    val expiresOnZonedDateTime: ZonedDateTime get() = toZonedDateTime(expiresOn)
    val issuedOnZonedDateTime: ZonedDateTime get() = toZonedDateTime(issuedOn)

    // expiresOn is in epoch seconds
    val isExpired: Boolean get() = System.currentTimeMillis() / 1000 > expiresOn
}
