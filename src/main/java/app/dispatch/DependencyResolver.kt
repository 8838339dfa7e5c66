package app.dispatch

import androidx.appcompat.widget.m_2
import androidx.fragment.app.o0_2
import androidx.lifecycle.t_2

import callbacks.ResumableCallback

import checks.Checks

import client.AuthClient

import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.aa_2
import com.google.android.gms.internal.firebase_auth_api.g0_2
import com.google.android.gms.internal.firebase_auth_api.i9_2
import com.google.android.gms.internal.firebase_auth_api.n_2
import com.google.android.gms.internal.firebase_auth_api.p0_2
import com.google.android.gms.internal.firebase_auth_api.w_2
import com.google.android.gms.internal.firebase_auth_api.x_2
import com.google.android.gms.internal.firebase_auth_api.z4_2

import config.AppConfig

import dependencies.DependencyMap

import events.EventSink

import inject.RequestHandler

import java.security.GeneralSecurityException
import java.security.interfaces.ECPublicKey
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.Executor

import params.ParameterHolder

import pool.ObjectPool

import provider.ValueProvider

import results.ResultCallback

import scheduling.SchedulerSetup
import scheduling.TaskScheduler

import source.ValueSource

import status.StatusMapper

import storage.SettingsStore

class DependencyResolver : RequestHandler<Any?>, z4_2, w_2 {

    val factory: Any?

    val registry: Any?

    val scopeHolder: Any?

    val callbackTarget: Any?

    constructor(koin: o0_2, scope: org.koin.core.scope.a_2, parametersFactory: ResumableCallback<*>?) {
        registry = koin
        scopeHolder = scope
        callbackTarget = parametersFactory
        // Falls back to an empty parameter holder when no factory is given or it yields nothing.
        factory = parametersFactory?.invoke() as ParameterHolder? ?: ParameterHolder(0)
    }

    constructor(client: AuthClient?, config: AppConfig?, str: String?, completion: m_2?) {
        factory = config
        registry = str
        scopeHolder = completion

        callbackTarget = client
    }

    constructor() {
        val initialCapacity = 10
        factory = ObjectPool(initialCapacity)
        registry = DependencyMap<Any?, ArrayList<Any?>?>()
        scopeHolder = ArrayList<Any?>()
        callbackTarget = HashSet<Any?>()
    }

    @Throws(GeneralSecurityException::class)
    constructor(publicKey: ECPublicKey, bytes: ByteArray?, str: String?, variant: i9_2?) {
        aa_2.b(publicKey.w, publicKey.params.curve)
        val encodePoint = t_2(publicKey)
        factory = encodePoint
        scopeHolder = bytes
        registry = str
        callbackTarget = variant
    }

    constructor(betaDeviceProviderEnabled: ValueProvider<*>?, firebaseTransportProviderEnabled: ValueProvider<*>?, deviceProvider: ValueSource<*>?, transportRuntimeProviderEnabled: ValueProvider<*>?) {
        factory = betaDeviceProviderEnabled
        registry = firebaseTransportProviderEnabled
        scopeHolder = deviceProvider
        callbackTarget = transportRuntimeProviderEnabled
    }

    /**
     * Depth-first walk that appends [node] to [stack] after everything it depends on;
     * [visited] holds the nodes on the current path so that a cycle can be detected.
     */
    fun visit(node: Any?, stack: ArrayList<Any?>, visited: HashSet<Any?>) {
        if (stack.contains(node)) {
            return
        }

        if (visited.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }

        visited.add(node)

        val map: DependencyMap<Any?, ArrayList<Any?>?> = registry as DependencyMap<Any?, ArrayList<Any?>?>

        map.getOrDefault(node, null)?.apply {
            for (index in 0..<size) {
                val parent = get(index)
                visit(parent, stack, visited)
            }
        }

        visited.remove(node)
        stack.add(node)
    }

    override fun b(response: n_2) {
        val result: p0_2 = response as p0_2
        val request = g0_2(factory as AppConfig?, result.b, registry as String?)
        val client: AuthClient = callbackTarget as AuthClient
        val completion: m_2? = scopeHolder as m_2?
        Checks.checkNotNull(completion)
        (client.service as x_2).c(request, ResultCallback(client, completion, 4))
    }

    override fun get(): Any? {
        val betaDeviceProviderEnabled: Executor? = (factory as ValueProvider<*>).get() as Executor?
        val firebaseTransportProviderEnabled: SettingsStore? = (registry as ValueProvider<*>).get() as SettingsStore?
        val deviceProvider: TaskScheduler? = (scopeHolder as ValueSource<*>).get() as TaskScheduler?
        val transportRuntimeProviderEnabled: EventSink? = (callbackTarget as ValueProvider<*>).get() as EventSink?
        return SchedulerSetup(betaDeviceProviderEnabled, firebaseTransportProviderEnabled, deviceProvider, transportRuntimeProviderEnabled)
    }

    override fun zza(str: String?) {
        val status: Status = StatusMapper.fromMessage(str)
        (scopeHolder as m_2).j(status)
    }

}
