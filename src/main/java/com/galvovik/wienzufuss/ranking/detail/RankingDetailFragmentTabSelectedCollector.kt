/*
 * Forwards only TabSelected events to the downstream collector, unchanged, and drops every other
 * value. This keeps the cast in the time-period collector valid.
 */
package com.galvovik.wienzufuss.ranking.detail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the tab selection events.
 */
class RankingDetailFragmentTabSelectedCollector<T>(
    private val downstream: FlowCollector<Any>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is reactivecircus.flowbinding.material.TabLayoutSelectionEvent.TabSelected) {
            downstream.emit(value)
        } else {
            return
        }
    }
}
