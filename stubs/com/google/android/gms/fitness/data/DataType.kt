// Plain stand-in for the Google Fit data classes (com.google.android.gms:play-services-fitness is not served
// here): data types, their fields, and the recorded or aggregated data points, sets and buckets.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataType private constructor(val name: String, private val scope: String, val field: Field) {

    internal val readScope get() = "https://www.googleapis.com/auth/fitness.$scope.read"

    override fun toString() = name

    companion object {
        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", "activity", Field.FIELD_STEPS)

        @JvmField
        val AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA

        @JvmField
        val TYPE_DISTANCE_DELTA = DataType("com.google.distance.delta", "location", Field.FIELD_DISTANCE)

        @JvmField
        val AGGREGATE_DISTANCE_DELTA = TYPE_DISTANCE_DELTA
    }
}

class Field private constructor(val name: String) {

    override fun toString() = name

    companion object {
        @JvmField
        val FIELD_STEPS = Field("steps")

        @JvmField
        val FIELD_DISTANCE = Field("distance")
    }
}

/** A delta of [dataType] (steps, or metres) over the time from [startMillis] to [endMillis]. */
class DataPoint(val dataType: DataType, val startMillis: Long, val endMillis: Long, val value: Float) {

    fun getValue(field: Field): Value {
        require(field == dataType.field) { "$field is not a field of $dataType" }
        return Value(value)
    }
}

class Value internal constructor(private val value: Float) {
    fun asInt() = value.toInt()
    fun asFloat() = value
}

class DataSet internal constructor(val dataPoints: List<DataPoint>)

class Bucket internal constructor(private val startMillis: Long, val dataSets: List<DataSet>) {
    fun getStartTime(timeUnit: TimeUnit) = timeUnit.convert(startMillis, TimeUnit.MILLISECONDS)
}
