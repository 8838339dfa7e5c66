// Plain stand-in for the Google Fit client calls (com.google.android.gms:play-services-fitness is not served here):
// what the device has recorded is held in memory as step and distance deltas ([Fitness.recorded], handed in by a
// test or the start command); the history client aggregates them into time buckets of the asked range, and only
// for an account that has granted the read scope of each data type.
package com.google.android.gms.fitness

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object Fitness {

    /** The deltas the device has recorded. */
    @JvmStatic
    val recorded: MutableList<DataPoint> = mutableListOf()

    /** The data types the app has subscribed to for recording. */
    @JvmStatic
    val subscriptions: MutableSet<DataType> = linkedSetOf()

    @JvmStatic
    fun getHistoryClient(context: Context, account: GoogleSignInAccount) = HistoryClient(account)

    @JvmStatic
    fun getRecordingClient(context: Context, account: GoogleSignInAccount) = RecordingClient(account)

    internal fun <T> checkGranted(account: GoogleSignInAccount, types: Collection<DataType>, ok: () -> T): Task<T> =
        if (account.grantedScopes.containsAll(types.map { Scope(it.readScope) })) {
            Tasks.forResult(ok())
        } else {
            Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Fit permission missing")))
        }
}

class HistoryClient internal constructor(private val account: GoogleSignInAccount) {

    fun readData(request: DataReadRequest): Task<DataReadResponse> = Fitness.checkGranted(account, request.types) {
        val buckets = (request.startMillis until request.endMillis step request.bucketMillis).map { start ->
            val end = minOf(start + request.bucketMillis, request.endMillis)
            Bucket(start, request.types.map { type ->
                val values = Fitness.recorded.filter { it.dataType == type && it.startMillis in start until end }
                DataSet(if (values.isEmpty()) emptyList() else listOf(DataPoint(type, start, end, values.sumOf { it.value.toDouble() }.toFloat())))
            })
        }
        DataReadResponse(buckets)
    }
}

class RecordingClient internal constructor(private val account: GoogleSignInAccount) {

    fun subscribe(dataType: DataType): Task<Void?> = Fitness.checkGranted(account, listOf(dataType)) {
        Fitness.subscriptions.add(dataType)
        null
    }
}

class FitnessOptions private constructor(override val impliedScopes: List<Scope>) : GoogleSignInOptionsExtension {

    class Builder internal constructor() {
        private val scopes = linkedSetOf<Scope>()

        fun addDataType(dataType: DataType, access: Int) = apply {
            scopes += Scope(dataType.readScope)
        }

        fun build() = FitnessOptions(scopes.toList())
    }

    companion object {
        const val ACCESS_READ = 0

        @JvmStatic
        fun builder() = Builder()
    }
}
