/*
 * Serves ranking and leaderboard data by passing each call on to WienZuFussApiWrapper and
 * returning its Result unchanged. The full leaderboard is paged through a Pager, while the other
 * calls fetch either a fixed top-three slice or the ranking in one suspend request.
 */
package com.galvovik.wienzufuss.core.repo

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.galvovik.wienzufuss.core.model.ranking.LeaderboardUser
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard
import com.galvovik.wienzufuss.core.model.shared.Interval
import com.galvovik.wienzufuss.core.remote.LeaderboardPagingSource
import com.galvovik.wienzufuss.core.remote.WienZuFussApiWrapper
import kotlinx.coroutines.flow.Flow

internal class RankingRepoImpl(
    private val wienZuFussApi: WienZuFussApiWrapper
): RankingRepository {

    override fun getLeaderboardFlow(interval: Interval, territory: String?): Flow<PagingData<LeaderboardUser>> {
        // A PagingSource is single-use, so Pager calls this factory for a fresh
        // LeaderboardPagingSource on each invalidation, which keeps the same interval and
        // territory; pages hold 20 users.
        return Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                LeaderboardPagingSource(wienZuFussApi, interval, territory)
            }
        ).flow
    }

    override suspend fun getLeaderboard(interval: Interval, territory: String?): Result<RankingLeaderboard> {
        return wienZuFussApi.getLeaderboard(interval = interval, limit = 3, offset = 0, territory = territory)
    }

    override suspend fun getRanking(interval: Interval): Result<Ranking> {
        return wienZuFussApi.getRanking(interval = interval, withTerritory = true, withGlobal = true)
    }

    /**
     * Makes the same top-three request as getLeaderboard, but with territory fixed to null.
     */
    override suspend fun getRankingLeaderboard(interval: Interval): Result<RankingLeaderboard> {
        return wienZuFussApi.getLeaderboard(interval = interval, limit = 3, offset = 0, territory = null)
    }

}
