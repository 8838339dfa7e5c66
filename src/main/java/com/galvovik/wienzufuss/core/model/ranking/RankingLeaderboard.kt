/*
 * Carries LeaderboardUser entries together with their interval string and limit, offset and total
 * counts.
 */
package com.galvovik.wienzufuss.core.model.ranking

data class RankingLeaderboard(
        val interval: String,
        val limit: Int,
        val list: List<LeaderboardUser>,
        val offset: Int,
        val total: Int
)
