/*
 * Converts LocalDate to and from the JSON strings Gson reads and writes, passing JSON null through
 * in both directions.
 */
package com.galvovik.wienzufuss.core.remote.adapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import org.threeten.bp.LocalDate

/** ISO-8601 dates, e.g. 2021-10-30 */
class LocalDateAdapter : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter, value: LocalDate?) {
        out.value(value?.toString())
    }

    override fun read(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        // take(10) keeps just the date part, so 2021-10-30T08:15:00Z reads as 2021-10-30; the time
        // and offset are dropped, not converted.
        return LocalDate.parse(reader.nextString().take(10))
    }
}
