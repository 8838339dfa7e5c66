/*
 * Forwards warnings and errors logged through Timber to Firebase Crashlytics. isLoggable admits
 * only WARN and ERROR, and log then writes a priority-prefixed line to the Crashlytics log. It
 * records either the given throwable or a synthetic CrashlyticsException whose stack trace is
 * trimmed of logging frames. When local storage reports tracking enabled, the user id is first set
 * as its SHA-256 hex hash.
 */
package com.galvovik.wienzufuss.utils

import android.annotation.SuppressLint
import android.util.Log
import java.security.MessageDigest
import androidx.annotation.Keep
import com.galvovik.wienzufuss.core.local.LocalStorage
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import org.koin.java.KoinJavaComponent
import timber.log.Timber

@SuppressLint("LogNotTimber")
class CrashlyticsTree : Timber.Tree() {

    /**
     * Resolved from Koin only on first access inside log, so Koin must be started before the first
     * warning or error is logged.
     */
    val localStore: Lazy<LocalStorage> = KoinJavaComponent.inject(LocalStorage::class.java)

    companion object {
        // For example, (Log.WARN, "x") gives "WARN: x", and any unrecognised priority gives
        // "NO_PRIORITY: x".
        fun formatWithPriority(priority: Int, message: String): String {
            return "${
                when (priority) {
                    Log.VERBOSE -> "VERBOSE"
                    Log.DEBUG -> "DEBUG"
                    Log.INFO -> "INFO"
                    Log.WARN -> "WARN"
                    Log.ERROR -> "ERROR"
                    Log.ASSERT -> "ASSERT"
                    else -> "NO_PRIORITY"
                }
            }: $message"
        }
    }

    override fun isLoggable(priority: Int): Boolean {
        return priority == Log.ERROR || priority == Log.WARN
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (localStore.value.isTrackingEnabled()) {
            Firebase.crashlytics.setUserId(localStore.value.getUserId()?.sha256Hash() ?: "")
        }
        // Trailing newlines are stripped only for the log line; the synthetic exception's message
        // keeps them.
        Firebase.crashlytics.log(formatWithPriority(priority, message.trimEnd('\n')))
        // Without a throwable, a new exception is built so every accepted call still shows up as a
        // non-fatal report.
        Firebase.crashlytics.recordException(t ?: CrashlyticsException(formatWithPriority(priority, message)))
    }

    @Keep
    inner class CrashlyticsException(message: String) : Throwable(message) {

        @Synchronized
        override fun fillInStackTrace(): Throwable {
            // Must run first so stackTrace is populated before it is filtered.
            super.fillInStackTrace()

            // Drop the logging frames so the recorded trace starts at the caller
            val ignoredClassNames = listOf(Timber::class.java.simpleName, CrashlyticsTree::class.java.simpleName)
            stackTrace = stackTrace
                .asSequence()
                .filterNot { element -> ignoredClassNames.any { element.fileName?.startsWith(it) == true } }
                .filterNot { element -> ignoredClassNames.any { element.className?.startsWith(it) == true } }
                .toList()
                .toTypedArray()

            return this
        }
    }

}

/**
 * Each digest byte is formatted as two lowercase hex digits, giving a 64-character string.
 */
fun String.sha256Hash(): String =
    MessageDigest.getInstance("SHA-256").digest(toByteArray()).joinToString("") { "%02x".format(it) }
