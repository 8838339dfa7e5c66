/*
 * Turns the data URI of an incoming Intent into a MainEvent and holds it until it is consumed.
 * handleIntent matches the URI path against string-resource prefixes and emits the resulting event
 * into a one-slot replaying flow. deepLinks fires whenever a non-null event is held.
 * handleDeepLink then reads the held event, hands it to the callback and clears the slot by
 * emitting null.
 */
package com.galvovik.wienzufuss.main

import android.content.Context
import android.content.Intent
import com.galvovik.wienzufuss.R
import com.galvovik.wienzufuss.core.model.shared.Interval
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

class DeepLinkHandler(private val context: Context) {

    /**
     * With replay 1 and DROP_OLDEST, only the newest event is kept, so a second intent replaces
     * one that was not handled. A collector that arrives late still receives it. A null value
     * marks "nothing pending", and tryEmit cannot fail with this setup.
     */
    private val deepLinkEvents = MutableSharedFlow<MainEvent?>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Only signals that a deeplink is pending; the event itself is read in handleDeepLink
    val deepLinks: Flow<Unit> = deepLinkEvents
        .asSharedFlow()
        .filterNotNull()
        .debounce(1)
        .map { }

    /**
     * first() returns the replayed value at once, or suspends until one is emitted. A null value
     * skips the callback. The reset afterwards stops a new collector of deepLinks from replaying
     * the same event.
     */
    suspend fun handleDeepLink(onEvent: (MainEvent) -> Unit) {
        Timber.d("handle deeplink")
        deepLinkEvents.first()?.let { onEvent(it) }
        Timber.d("deeplink handled -> reset deeplink flow")
        deepLinkEvents.tryEmit(null)
    }

    /**
     * A null intent, or one without data, does nothing. A URI with no path gives Reset. A path
     * matching none of the prefixes gives null and emits nothing. Prefixes are tested in order, so
     * the first match wins.
     */
    fun handleIntent(intent: Intent?) {
        Timber.d("checking deeplinks")
        intent?.data?.let { deeplink ->
            Timber.d("deeplink found: $deeplink")
            val event = when {
                deeplink.path == null -> MainEvent.Reset
                deeplink.path!!.startsWith(context.getString(R.string.deeplink_prefix_ranking), ignoreCase = false) -> {
                    val rawInterval = deeplink.getQueryParameter("interval")
                    val rawTerritory = deeplink.getQueryParameter("territory")
                    val interval = Interval.getByString(rawInterval)
                    // The territory is compared in lowercase, so "Global" and "GLOBAL" both count.
                    // A missing parameter means not global.
                    val isGlobal = rawTerritory?.lowercase() == "global"
                    MainEvent.Ranking(interval, isGlobal)
                }
                deeplink.path!!.startsWith(context.getString(R.string.deeplink_prefix_successes), ignoreCase = false) -> {
                    val rawInterval = deeplink.getQueryParameter("interval")
                    val interval = Interval.getByString(rawInterval)
                    MainEvent.Successes(interval)
                }
                deeplink.path!!.startsWith(context.getString(R.string.deeplink_prefix_voucher), ignoreCase = false) -> {
                    val strVoucherId = deeplink.getQueryParameter("id")
                    // A missing or non-numeric id, such as id=abc, gives Dismiss instead of a
                    // voucher event.
                    val voucherId = strVoucherId?.toIntOrNull()
                    if (voucherId == null) MainEvent.Dismiss else MainEvent.VoucherId(voucherId)
                }
                deeplink.path!!.startsWith(context.getString(R.string.deeplink_prefix_challenges), ignoreCase = false) -> {
                    val idString = deeplink.getQueryParameter("id")
                    // A missing or non-numeric id gives Idle here, not Dismiss as in the voucher
                    // branch.
                    val challengeId = try { idString?.toInt() } catch (e: NumberFormatException) { null }
                    if (challengeId == null) MainEvent.Idle else MainEvent.ChallengeId(challengeId)
                }
                else -> null
            }
            event?.let { deepLinkEvents.tryEmit(it) }
        }
    }
}
