/*
 * Turns a switch preference's change events into a flow. The listener is installed when collection
 * starts and removed when the collector cancels.
 */
package com.galvovik.wienzufuss.utils

import androidx.preference.SwitchPreferenceCompat
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import reactivecircus.flowbinding.common.checkMainThread

/**
 * Setting the listener replaces any earlier one, and the conflated buffer keeps only the latest
 * value for a slow collector.
 */
fun SwitchPreferenceCompat.preferenceChanges(): Flow<Boolean> =
    callbackFlow {
        // Collection must start on the main thread, or this call throws.
        checkMainThread()

        this@preferenceChanges.onPreferenceChangeListener = ChannelPreferenceChangeListener(this)

        awaitClose {
            this@preferenceChanges.onPreferenceChangeListener = null
        }
    }.buffer(Channel.CONFLATED)
