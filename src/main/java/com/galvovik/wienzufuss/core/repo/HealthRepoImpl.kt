/*
 * Implements HealthRepository by splitting work between two collaborators. Health record reads and
 * posts go straight to the remote API wrapper, and its Result is passed back unchanged. Sync
 * bookkeeping, meaning the last sync time and the full-sync flag, is read and written through
 * local storage. No state is held here beyond the two injected dependencies.
 */
package com.galvovik.wienzufuss.core.repo

import com.galvovik.wienzufuss.core.local.LocalStorage
import com.galvovik.wienzufuss.core.model.health.Health
import com.galvovik.wienzufuss.core.model.health.HealthPost
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.core.remote.WienZuFussApiWrapper
import org.threeten.bp.LocalDate

class HealthRepoImpl(
    private val wienZuFussApi: WienZuFussApiWrapper,
    private val database: LocalStorage
) : HealthRepository {
    /**
     * Any failure reaches callers only inside the returned Result, since no caching or local
     * fallback is applied here.
     */
    override suspend fun getHealthRecords(
        from: LocalDate,
        to: LocalDate,
        interval: Interval
    ): Result<List<Health>> = wienZuFussApi.getHealth(from, to, interval)

    override suspend fun postHealth(healthPost: HealthPost): Result<Unit> {
        return wienZuFussApi.postHealth(healthPost)
    }

    /**
     * The flag is only ever set by this class, and nothing here clears it.
     */
    override fun markFullSyncDone() {
        database.setFullSyncDone()
    }

    override fun getLastSync(): Long {
        return database.getLastSyncTime()
    }

    override fun setLastSync(lastSync: Long) {
        database.setLastSyncTime(lastSync)
    }

    override fun isFullSyncDone(): Boolean {
        return database.isFullSyncDone()
    }

}
