package app.tasks

import android.content.Context
import android.database.SQLException
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.EditText

import androidx.room.g_2
import androidx.room.i_2
import androidx.room.`i_2$a`
import androidx.room.u_2

import billing.BillingManager

import com.facebook.login.o_2
import com.google.android.datatransport.Priority

import deferred.ProvidedValue

import delivery.DirectTransport
import delivery.TransportRuntime

import iteration.MapWalker

import java.util.Arrays
import java.util.concurrent.CountDownLatch

import logging.InternalLogger

import outcome.ErrorCallback
import outcome.TaskOutcome

import records.EventRecord

import requests.Dispatcher
import requests.Flusher
import requests.RequestBatch
import requests.Response

import safety.CrashGuard

import sending.EventSender

import slots.ProviderSlot

import tags.LogTags

import transport.TransportProvider

import views.ViewWatcher

/**
 * Executes different runs of code depending on the case ID passed in the
 * constructor.
 */
class SwitchRunnable(
    val caseId: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (caseId) {
            1 -> {

                val client: i_2 = target as i_2

                val tables: Array<String> = argument as Array<String>

                val tracker: g_2 = client.b

                val tableCopy: Array<String> = Arrays.copyOf(tables, tables.size)

                synchronized(tracker.k) {

                    val iterator = tracker.k.iterator()
                    while (true) {

                        val entries: MapWalker.EntryIterator = iterator as MapWalker.EntryIterator
                        if (!entries.hasNext()) {
                            break
                        }

                        val entry = entries.next() as Map.Entry<*, *>

                        val observer: g_2.c_2 = entry.key as g_2.c_2

                        val wrapper: g_2.d_2 = entry.value as g_2.d_2

                        if (observer !is `i_2$a`) {
                            wrapper.b(tableCopy)
                        }
                    }
                }
            }
            2 -> {

                val r: Runnable = target as Runnable

                val executor: u_2 = argument as u_2

                try {

                    r.run()
                } finally {

                    executor.a()
                }
            }
            3 -> {

                val flusher: Flusher = target as Flusher

                androidx.activity.f.h(argument)

                flusher.flush()
            }
            4 -> {

                val observers: ArrayList<Pair<*, *>> = target as ArrayList<Pair<*, *>>

                val response: RequestBatch = argument as RequestBatch

                observers.forEach { cur: Pair<*, *> ->
                    (cur.first as Dispatcher.OnResult).onResult(cur.second as Response)
                }

                for (batchCallback in response.callbacks as ArrayList<RequestBatch.Callback>) {
                    batchCallback.onBatchCompleted(response)
                }
            }
            5 -> {

                val context: Context = target as Context

                val contextPersistent: InternalLogger = argument as InternalLogger

                val eventParams: Bundle = Bundle()

                val kitListClassNames: Array<String> = arrayOf<String>(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )

                val kitListParamNames: Array<String> = arrayOf<String>(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )

                var bitmask: Int = 0
                var i: Int = 0
                while (true) {

                    run {

                        val kitListClassName: String = kitListClassNames[i]

                        val kitListParamName: String = kitListParamNames[i]

                        try {

                            Class.forName(kitListClassName)

                            eventParams.putInt(kitListParamName, 1)
                            bitmask = bitmask or (1 shl i)
                        } catch (ignoredException: ClassNotFoundException) {
                        }
                    }

                    if (++i > 10) break
                }

                context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE,
                ).apply {

                    val previousBitmask: Int = getInt("kitsBitmask", 0)

                    if (bitmask != previousBitmask) {

                        edit().putInt("kitsBitmask", bitmask).apply()
                        contextPersistent.logEvent("fb_sdk_initialize", eventParams)
                    }
                }
            }
            6 -> {

                val view: View = target as View

                val obj: ViewWatcher = argument as ViewWatcher

                if (!CrashGuard.isDisabled(ViewWatcher::class.java)) {

                    try {

                        if (view is EditText) {
                            obj.attach(view)
                        }
                    } catch (ignored: Throwable) {

                        CrashGuard.handleError(ViewWatcher::class.java, ignored)
                    }
                }
            }
            7 -> {

                val manager: BillingManager = target as BillingManager

                val historyQuery: Runnable = argument as Runnable

                if (CrashGuard.isDisabled(BillingManager::class.java)) {

                } else {

                    try {

                        manager.queryHistory(ArrayList(manager.pendingRequests), historyQuery)
                    } catch (th: Throwable) {

                        CrashGuard.handleError(BillingManager::class.java, th)
                    }
                }
            }
            8 -> {

                val heartbeat: o_2 = target as o_2

                val bundle: Bundle = argument as Bundle

                if (CrashGuard.isDisabled(o_2::class.java)) {

                } else {

                    try {

                        heartbeat.b.a(bundle, "fb_mobile_login_heartbeat")
                    } catch (ignored: Throwable) {

                        CrashGuard.handleError(o_2::class.java, ignored)
                    }
                }
            }
            9 -> {

                val valueHandler: ProviderSlot<Any?> = target as ProviderSlot<Any?>

                val providedValue: ProvidedValue<Any?> = argument as ProvidedValue<Any?>

                val value: Any? = valueHandler.value

                if (value !== ProviderSlot.UNSET) {

                    throw IllegalStateException("provide() can be called only once.")
                }
                val futureToSet = synchronized(valueHandler) {

                    val futureToSet = valueHandler.pending
                    valueHandler.pending = null
                    valueHandler.value = providedValue
                    futureToSet
                }

                futureToSet!!.onAvailable(providedValue)
            }
            10 -> {

                val runnable: Runnable = target as Runnable

                val instance: TaskOutcome.Callback = argument as TaskOutcome.Callback

                try {

                    runnable.run()
                } catch (e: Exception) {

                    (instance as ErrorCallback).onError(e)
                }
            }
            else -> {

                val eventSender: EventSender = target as EventSender

                val countDownLatch: CountDownLatch = argument as CountDownLatch

                try {

                    val transport: TransportProvider<EventRecord> = eventSender.firebaseTransportProviderEnabled
                    val priority: Priority = Priority.HIGHEST
                    if (transport is DirectTransport<*>) {

                        val context = transport.context.withPriority(priority)
                        TransportRuntime.getInstance().uploader.upload(context, 1)
                    } else {

                        val tag: String = LogTags.tag("ForcedSender")
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (ignored: SQLException) {

                }

                countDownLatch.countDown()
            }
        }
    }
}
