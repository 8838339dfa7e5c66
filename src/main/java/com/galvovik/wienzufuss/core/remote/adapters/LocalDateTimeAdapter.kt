/*
 * Converts LocalDateTime to and from JSON strings for Gson, writing without any offset and mapping
 * JSON null to null.
 */
package com.galvovik.wienzufuss.core.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDateTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/** ISO-8601 date-times; one with an offset or `Z` is read as UTC */
class LocalDateTimeAdapter : TypeAdapter<LocalDateTime>() {

    override fun write(out: JsonWriter, value: LocalDateTime?) {
        out.value(value?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
    }

    override fun read(reader: JsonReader): LocalDateTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        // Indexes above 10 skip the hyphens inside the date. For example,
        // 2021-10-30T08:15:00+02:00 has its '+' at 19 and becomes 06:15 UTC, while
        // 2021-10-30T08:15:00 has its last '-' at 7 and parses as a local value.
        return if (text.endsWith("Z") || text.lastIndexOf('+') > 10 || text.lastIndexOf('-') > 10) {
            OffsetDateTime.parse(text).withOffsetSameInstant(ZoneOffset.UTC).toLocalDateTime()
        } else {
            LocalDateTime.parse(text)
        }
    }
}
