/*
 * Mirrors each Boolean into the swipe-refresh indicator: true shows the spinner and false hides
 * it.
 */
package com.galvovik.wienzufuss.successes

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SuccessesFragmentRefreshingRenderer(private val layout: SwipeRefreshLayout) : suspend (Boolean) -> Unit {
  override suspend fun invoke(p1: Boolean): Unit {
    layout.isRefreshing = p1
  }
}
