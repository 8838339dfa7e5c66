package androidx.room

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import androidx.concurrent.futures.AbstractResolvableFuture
import camera.Frame
import camera.Previewer
import concurrency.TaskFuture
import images.BitmapHolder
import logging.EventRecorder
import safety.ExceptionGuard
import sdk.AppContext
import sdk.Credential
import tracking.EventLogger
import tracking.TreeCache
import util.Hashing

class TaskRunnable(val kind: Int, val target: Any?, val arg1: Any?) : Runnable {
    constructor(text: String, kind: Int, target: Any?) : this(kind, target, text)

    override fun run() {
        when (kind) {
            0 -> {
                val invalidationTracker = target as m_2
                val name = arg1 as String
                val emptyArguments = emptyList<Any?>()
                throw NullPointerException()
            }
            1 -> {
                val imageDownloader = target as BitmapHolder
                val bitmap = arg1 as Bitmap
                imageDownloader.display.show(bitmap)
            }
            2 -> {
                val eventName = arg1 as String
                val parameters = target as Bundle
                if (!ExceptionGuard.isDisabled(EventLogger::class.java)) {
                    try {
                        val context: Context = AppContext.get()
                        EventRecorder(context, null).record(parameters, eventName)
                    } catch (e: Throwable) {
                        ExceptionGuard.handleThrowable(EventLogger::class.java, e)
                    }
                }
            }
            3 -> {
                val tree = arg1 as String
                val analytics = target as TreeCache
                if (!ExceptionGuard.isDisabled(TreeCache::class.java)) {
                    try {
                        val bytes = tree.toByteArray(Charsets.UTF_8)
                        val hash = Hashing.digest("MD5", bytes)
                        val credential = Credential.Provider.current()
                        // Send the tree only when its hash differs from the last one
                        if (hash == null || hash != analytics.lastTreeHash) {
                            analytics.sendTree(
                                TreeCache.RequestBuilder.create(tree, credential, AppContext.getApplicationId()),
                                hash
                            )
                        }
                    } catch (e1: Throwable) {
                        ExceptionGuard.handleThrowable(TreeCache::class.java, e1)
                    }
                }
            }
            4 -> {
                val r = target as Runnable
                val listener = arg1 as TaskFuture.TaskListener
                try {
                    r.run()
                    val future = (listener as TaskFuture.CompletionListener).`this$0`
                    // Resolve the owning future once the task has run
                    if (AbstractResolvableFuture.x.b(future, null, AbstractResolvableFuture.y)) {
                        AbstractResolvableFuture.d(future)
                    }
                } catch (e: Exception) {
                    (listener as TaskFuture.CompletionListener).onError(e)
                }
            }
            else -> {
                val recordFrame = target as Previewer
                val frame = arg1 as Frame
                val cameraManager = recordFrame.cameraManager
                val camera: Camera? = cameraManager.camera
                if (camera != null && cameraManager.previewing) {
                    val callback = cameraManager.callback
                    callback.frame = frame
                    camera.setOneShotPreviewCallback(callback)
                }
            }
        }
    }
}
