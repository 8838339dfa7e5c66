/*
 * Each collect call starts a fresh collection of the upstream flow and routes every value through
 * a FinishedWorkCollector that wraps the caller's collector.
 */
package com.galvovik.wienzufuss.settings.notifications.service

import androidx.work.WorkInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter which only passes finished work.
 */
class NotificationServiceFinishedWorkFlow(private val upstream: Flow<WorkInfo>) : Flow<WorkInfo> {
    override suspend fun collect(collector: FlowCollector<WorkInfo>) {
        upstream.collect(
            FinishedWorkCollector(collector)
        )
    }
}
