/*
 * Turns the swipe-refresh spinner on or off to match each boolean it receives.
 */
package com.galvovik.wienzufuss.ranking.detail

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshingSetter(
    private val layout: SwipeRefreshLayout,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        layout.isRefreshing = value;
    }
}
