package androidx.room

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.login.LoginClient
import com.facebook.login.a_2
import concurrency.SerialExecutor
import concurrency.TaskFuture
import tasks.Dispatch
import retrofit2.Callback
import retrofit2.`h_2$a_2$a`

class ListenerRunnable(val target: Any?, val arg1: Any?, val arg2: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val invalidationTracker = target as m_2
                val name = arg1 as String
                val action = arg2 as List<*>
                throw NullPointerException()
            }
            1 -> {
                val handler = target as a_2
                val request = arg1 as LoginClient.Request
                val extras = arg2 as Bundle
                try {
                    handler.s(extras, request)
                    handler.y(request, extras, null)
                } catch (e: FacebookException) {
                    handler.y(request, null, e)
                }
            }
            2 -> {
                val executor = target as SerialExecutor
                val task = arg1 as Runnable
                val subtask = arg2 as TaskFuture.TaskListener
                val `object` = Dispatch(8, task, subtask)
                executor.mBaseExecutor.execute(`object`)
            }
            else -> {
                val inner = target as `h_2$a_2$a`
                val call = arg1 as Callback<Any?>
                val t = arg2 as Throwable
                call.onFailure(inner.`this$0`, t)
            }
        }
    }
}
