package com.galvovik.wienzufuss.core.remote

import com.galvovik.wienzufuss.core.local.LocalStorage
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope

class WienZuFussApiWrapper(
    private val api: WienzufussApi,
    private val firebaseApi: AccountRemoteSource,
    private val database: LocalStorage,
    private val gson: Gson
) {

    suspend fun <T> safeRunAndHandleError(action: suspend () -> T): Result<T> =
        coroutineScope(WienZuFussApiWrapperSafeRunAndHandleErrorClosure2(this, action))
}
