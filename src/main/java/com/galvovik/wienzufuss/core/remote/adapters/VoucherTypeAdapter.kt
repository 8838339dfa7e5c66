/*
 * Maps VoucherType constants to and from JSON strings for Gson, passing JSON null through as null.
 */
package com.galvovik.wienzufuss.core.remote.adapters

import com.galvovik.wienzufuss.core.model.coupons.VoucherType
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

/** The server names a voucher type in lower case: gastronomy, donation, event */
class VoucherTypeAdapter : TypeAdapter<VoucherType>() {

    override fun write(out: JsonWriter, value: VoucherType?) {
        // Locale.ROOT keeps the lower-casing the same whatever the device locale is.
        out.value(value?.name?.lowercase(Locale.ROOT))
    }

    override fun read(reader: JsonReader): VoucherType? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val name = reader.nextString()
        // Matching ignores case; an unknown name yields null instead of throwing an exception.
        return VoucherType.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
