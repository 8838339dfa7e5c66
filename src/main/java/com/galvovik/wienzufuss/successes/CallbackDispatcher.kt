package com.galvovik.wienzufuss.successes

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.util.JsonReader

import androidx.navigation.y_2

import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.internal.FeatureManager
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

import e3.i0_2
import e3.q_2
import e3.s_2
import e3.t_2

import h3.c_2

import j9.f

import kotlin.jvm.internal.h_2

import l8.d_2

import o4.p

import org.json.JSONException

import s3.l_2
import s3.n_2

/**
 * Implementation of several unrelated callback interfaces; [kind] selects the
 * behaviour of [e].
 */
class CallbackDispatcher(@JvmField val kind: Int) :
    androidx.activity.result.b_2<Boolean>,
    FeatureManager.a_2,
    p.a_2<Cursor, ByteArray>,
    f.a_2,
    d8.f,
    m8.a_2.a_3<d_2> {

    override fun a(registrar: ComponentRegistrar): List<Component<*>> = registrar.components

    /** Concatenates the blobs in the first column of all rows. */
    override fun apply(cursor: Cursor): ByteArray {
        val chunks = ArrayList<ByteArray>()
        var totalLength = 0
        while (cursor.moveToNext()) {
            val blob = cursor.getBlob(0)
            chunks.add(blob)
            totalLength += blob.size
        }
        val bytes = ByteArray(totalLength)
        var offset = 0
        for (i in 0 until chunks.size) {
            val chunk = chunks[i]
            System.arraycopy(chunk, 0, bytes, offset, chunk.size)
            offset += chunk.size
        }
        return bytes
    }

    override fun b(reader: JsonReader): d_2 {
        reader.beginObject()
        var arch: String? = null
        var libraryName: String? = null
        var buildId: String? = null
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "libraryName" -> {
                    libraryName = reader.nextString()
                    if (libraryName == null) {
                        throw NullPointerException("Null libraryName")
                    }
                }
                "arch" -> {
                    arch = reader.nextString()
                    if (arch == null) {
                        throw NullPointerException("Null arch")
                    }
                }
                "buildId" -> {
                    buildId = reader.nextString()
                    if (buildId == null) {
                        throw NullPointerException("Null buildId")
                    }
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        var missing = if (arch == null) " arch" else ""
        if (libraryName == null) {
            missing += " libraryName"
        }
        if (buildId == null) {
            missing += " buildId"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return d_2(arch, libraryName, buildId)
    }

    override fun c(result: Boolean) {
        // The result is not used.
    }

    override fun d(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        return if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
    }

    override fun e(enabled: Boolean) {
        when (kind) {
            1 -> {
                if (enabled && i0_2.b()) {
                    n_2.c(l_2(e3.p(2), FeatureManager.Feature.CrashReport))
                    n_2.c(l_2(q_2(2), FeatureManager.Feature.ErrorReport))
                    n_2.c(l_2(l2.s_2(3), FeatureManager.Feature.AnrReport))
                }
            }
            2 -> {
                if (enabled) {
                    if (!x3.a_2.b(g3.a_2::class.java)) {
                        try {
                            try {
                                s_2.c().execute(f3.d_2(2))
                            } catch (exception: Exception) {
                                // ignored
                            }
                        } catch (throwable: Throwable) {
                            x3.a_2.a(g3.a_2::class.java, throwable)
                        }
                    }
                }
            }
            3 -> {
                if (enabled) {
                    val tag = com.facebook.appevents.cloudbridge.b_2.b
                    val behavior = LoggingBehavior.APP_EVENTS
                    try {
                        val settingsRequest = t_2(
                            null,
                            h_2.k("/cloudbridge_settings", s_2.b()),
                            null,
                            HttpMethod.GET,
                            com.facebook.appevents.cloudbridge.a_2()
                        )
                        if (tag == null) {
                            throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                        }
                        s_2.i(behavior)
                        settingsRequest.d()
                    } catch (exception: JSONException) {
                        if (tag == null) {
                            throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                        }
                        y_2.p0(exception)
                        s_2.i(behavior)
                    }
                }
            }
            else -> {
                if (enabled) {
                    if (!x3.a_2.b(c_2::class.java)) {
                        try {
                            c_2.f.set(true)
                        } catch (throwable: Throwable) {
                            x3.a_2.a(c_2::class.java, throwable)
                        }
                    }
                } else {
                    if (!x3.a_2.b(c_2::class.java)) {
                        try {
                            c_2.f.set(false)
                        } catch (throwable: Throwable) {
                            x3.a_2.a(c_2::class.java, throwable)
                        }
                    }
                }
            }
        }
    }
}
