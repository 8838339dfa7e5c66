package app.tasks

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.activity.i_2
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.m_2
import androidx.work.impl.utils.futures.AbstractFuture

import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettingsManager
import com.google.android.play.core.assetpacks.u0_2

import deferred.ProvidedValue

import forwarding.EventForwarder

import futures.TaskFuture

import java.util.Random

import matching.ButtonMatcher

import safety.CrashGuard

import slots.Buffer

import workers.Slot

/**
 * Executes different runs of code depending on the case ID passed in the
 * constructor.
 */
class FragmentRunnable(
    val caseId: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {

                val str: String? = target as String?

                val fragmentStrictMode: Violation = argument as Violation

                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in ${str}",
                    fragmentStrictMode,
                )
                throw fragmentStrictMode
            }
            1 -> {

                val context: Context? = argument as Context?

                val path: ProfileInstallerInitializer = target as ProfileInstallerInitializer

                val handler: Handler =
                    if (Build.VERSION.SDK_INT >= 28) ProfileInstallerInitializer.b_2.a(Looper.getMainLooper()) else Handler(
                        Looper.getMainLooper(),
                    )

                val delayMillis: Int = 5000 + Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(i_2(context, 2), delayMillis.toLong())
            }
            2 -> {

                val error: m_2 = argument as m_2

                val roomDatabase: String = target as String

                throw NullPointerException()
            }
            3 -> {

                val listenerStrongRef: Slot<*> = target as Slot<*>

                val instance: TaskFuture<*> = argument as TaskFuture<*>

                if (listenerStrongRef.state.a is AbstractFuture.b_2) instance.cancel(true)
            }
            4 -> {

                val appId: String = target as String

                val event: AppEvent = argument as AppEvent

                if (CrashGuard.isDisabled(EventForwarder::class.java)) return

                try {

                    val events = u0_2.u(event)

                    if (CrashGuard.isDisabled(RemoteServiceWrapper::class.java)) return

                    try {

                        RemoteServiceWrapper.a.b(
                            RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS,
                            appId,
                            events,
                        )
                    } catch (th: Throwable) {

                        CrashGuard.handleError(RemoteServiceWrapper::class.java, th)
                    }
                } catch (ignored: Throwable) {

                    CrashGuard.handleError(EventForwarder::class.java, ignored)
                }
            }
            5 -> {

                val str: String = target as String

                val str2: String = argument as String

                ButtonMatcher.Lookup.match(str, str2, floatArrayOf())
            }
            6 -> {

                val callback: FetchedAppSettingsManager.a_2 = target as FetchedAppSettingsManager.a_2

                callback.b()
            }
            else -> {

                val buffer: Buffer = target as Buffer

                val providedValue: ProvidedValue<*>? = argument as ProvidedValue<*>?

                var value: Any? = providedValue

                synchronized(buffer) {

                    val set: MutableSet<Any?> = (buffer.overflow ?: buffer.primary) as MutableSet<Any?>
                    if (buffer.overflow != null) value = providedValue!!.get()
                    set.add(value)
                }
            }
        }
    }
}
