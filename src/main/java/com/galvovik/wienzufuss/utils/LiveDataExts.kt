/*
 * Bridges LiveData to observers that outlive any lifecycle: a flow whose observer is removed on
 * cancellation, and a logging subscription that stays for good.
 */
package com.galvovik.wienzufuss.utils

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

fun <T> LiveData<T>.asFlow(): Flow<T> = callbackFlow {
    val observer = ChannelResultObserver(this)
    observeForever(observer)
    awaitClose {
        removeObserver(observer)
    }
}.flowOn(Dispatchers.Main.immediate)

/** Keeps the live data observed, logging each value. */
fun <T> LiveData<T>.subscribe() {
    // The observer is never removed.
    observeForever { Timber.d("%s", it) }
}
