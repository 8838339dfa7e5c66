package androidx.room

import android.content.Context
import android.content.Intent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.gms.tasks.TaskCompletionSource
import java.io.IOException
import retrofit2.Callback
import retrofit2.Response
import retrofit2.`h_2$a_2$a`
import ondevice.OnDeviceTracker
import database.Query
import safety.ExceptionGuard
import services.TaskService

class SwitchRunnable(val target: Any?, val arg1: Any?, val arg2: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val runQuery = target as m_2
                val query = arg1 as Query
                val queryWrapper = arg2 as n_2
                query.getStatement()
                throw NullPointerException()
            }
            1 -> {
                val context = target as Context
                val preferencesName = arg1 as String
                val applicationId = arg2 as String
                if (!ExceptionGuard.isDisabled(OnDeviceTracker::class.java)) {
                    try {
                        val sharedPreferences = context.getSharedPreferences(preferencesName, 0)
                        val pingKey = "pingForOnDevice" + applicationId
                        // Only the first ping for this application id sends the install event
                        if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                            if (!ExceptionGuard.isDisabled(RemoteServiceWrapper::class.java)) {
                                try {
                                    RemoteServiceWrapper.b(
                                        RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                                        applicationId,
                                        emptyList()
                                    )
                                } catch (e: Throwable) {
                                    ExceptionGuard.handleThrowable(RemoteServiceWrapper::class.java, e)
                                }
                            }
                            val editor = sharedPreferences.edit()
                            editor.putLong(pingKey, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(OnDeviceTracker::class.java, e)
                    }
                }
            }
            2 -> {
                val taskService = target as TaskService
                val intent = arg1 as Intent
                val tcs = arg2 as TaskCompletionSource<Void?>
                try {
                    taskService.handleIntent(intent)
                } finally {
                    tcs.setResult(null)
                }
            }
            else -> {
                val inner = target as `h_2$a_2$a`
                val call = arg1 as Callback<Any?>
                val response = arg2 as Response<Any?>
                val owner = inner.`this$0`
                if (owner.b.f()) {
                    call.onFailure(owner, IOException("Canceled"))
                } else {
                    call.onResponse(owner, response)
                }
            }
        }
    }
}
