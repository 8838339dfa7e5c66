/*
 * Reads rankings and leaderboards for an Interval: one-shot calls return a Result, while
 * getLeaderboardFlow returns PagingData for collection; territory may be null in both leaderboard
 * calls that take it.
 */
package com.galvovik.wienzufuss.core.repo

import androidx.paging.PagingData
import com.galvovik.wienzufuss.core.model.ranking.LeaderboardUser
import com.galvovik.wienzufuss.core.model.ranking.Ranking
import com.galvovik.wienzufuss.core.model.ranking.RankingLeaderboard
import com.galvovik.wienzufuss.core.model.shared.Interval
import kotlinx.coroutines.flow.Flow

interface RankingRepository {
    suspend fun getRanking(interval: Interval): Result<Ranking>

    suspend fun getLeaderboard(interval: Interval, territory: String?): Result<RankingLeaderboard>

    suspend fun getRankingLeaderboard(interval: Interval): Result<RankingLeaderboard>

    fun getLeaderboardFlow(interval: Interval, territory: String?): Flow<PagingData<LeaderboardUser>>
}
