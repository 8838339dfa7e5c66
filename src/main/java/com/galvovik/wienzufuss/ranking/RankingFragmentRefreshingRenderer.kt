/*
 * Copies each refreshing flag onto the SwipeRefreshLayout, so its spinner shows or hides with the
 * state.
 */
package com.galvovik.wienzufuss.ranking

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RankingFragmentRefreshingRenderer(
    private val layout: SwipeRefreshLayout,
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(refreshing: Boolean) {
        layout.isRefreshing = refreshing
    }
}
