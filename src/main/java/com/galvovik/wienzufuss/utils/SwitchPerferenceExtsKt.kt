@file:JvmName("SwitchPerferenceExtsKt")

package com.galvovik.wienzufuss.utils

import androidx.navigation.y_2
import androidx.preference.SwitchPreferenceCompat
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import y5.FlowUtils

fun SwitchPreferenceCompat.preferenceChanges(): Flow<Boolean> =
    FlowUtils.buffer(
        FlowUtils.callbackFlow {
            y_2.p()

            this@preferenceChanges.onPreferenceChangeListener = ChannelPreferenceChangeListener(this)

            awaitClose {
                this@preferenceChanges.onPreferenceChangeListener = null
            }
        },
        Channel.CONFLATED
    )
