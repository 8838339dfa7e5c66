/*
 * Loads leaderboard pages for one interval and optional territory, forward only, asking the
 * wrapper for loadSize entries at each offset.
 */
package com.galvovik.wienzufuss.core.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.galvovik.wienzufuss.core.model.ranking.LeaderboardUser
import com.galvovik.wienzufuss.core.model.shared.Interval

/** Pages through v1/rank; the key is the offset of the page's first entry. */
class LeaderboardPagingSource(
    private val wienZuFussApi: WienZuFussApiWrapper,
    private val interval: Interval,
    private val territory: String?
) : PagingSource<Int, LeaderboardUser>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LeaderboardUser> {
        val offset = params.key ?: 0
        val leaderboard = wienZuFussApi.getLeaderboard(interval, params.loadSize, offset, territory)
            .getOrElse { return LoadResult.Error(it) }
        // Example: offset 20 with 20 entries loaded and total 45 gives next 40; at offset 40 five
        // entries give 45, which reaches the total, so paging stops. An empty page also stops it,
        // so the same offset is never requested again.
        val next = offset + leaderboard.list.size
        return LoadResult.Page(
            data = leaderboard.list,
            prevKey = null,
            nextKey = if (leaderboard.list.isEmpty() || next >= leaderboard.total) null else next
        )
    }

    /**
     * A refresh always restarts at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, LeaderboardUser>): Int? = null
}
