/*
 * Tracks sync progress as a last-sync Long and a full-sync flag that markFullSyncDone sets, beside
 * uploading health data and reading records over a date range at a given Interval.
 */
package com.galvovik.wienzufuss.core.repo

import com.galvovik.wienzufuss.core.model.health.Health
import com.galvovik.wienzufuss.core.model.health.HealthPost
import com.galvovik.wienzufuss.core.model.shared.Interval
import org.threeten.bp.LocalDate

interface HealthRepository {
    fun getLastSync(): Long

    fun setLastSync(lastSync: Long)

    fun isFullSyncDone(): Boolean

    suspend fun postHealth(healthPost: HealthPost): Result<Unit>

    suspend fun getHealthRecords(from: LocalDate, to: LocalDate, interval: Interval): Result<List<Health>>

    fun markFullSyncDone()
}
