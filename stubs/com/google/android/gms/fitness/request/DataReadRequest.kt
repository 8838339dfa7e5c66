// Plain stand-in for Google Fit's read request (com.google.android.gms:play-services-fitness is not served here).
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(
    internal val types: List<DataType>,
    internal val bucketMillis: Long,
    internal val startMillis: Long,
    internal val endMillis: Long,
) {

    class Builder {
        private val types = mutableListOf<DataType>()
        private var bucketMillis = 0L
        private var startMillis = 0L
        private var endMillis = 0L

        fun aggregate(dataType: DataType) = apply { types += dataType }

        fun bucketByTime(duration: Int, timeUnit: TimeUnit) = apply { bucketMillis = timeUnit.toMillis(duration.toLong()) }

        fun setTimeRange(start: Long, end: Long, timeUnit: TimeUnit) = apply {
            startMillis = timeUnit.toMillis(start)
            endMillis = timeUnit.toMillis(end)
        }

        fun build(): DataReadRequest {
            require(types.isNotEmpty() && bucketMillis > 0 && startMillis < endMillis) { "incomplete read request" }
            return DataReadRequest(types, bucketMillis, startMillis, endMillis)
        }
    }
}
