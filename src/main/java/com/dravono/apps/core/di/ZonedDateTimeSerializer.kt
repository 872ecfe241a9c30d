package com.dravono.apps.core.di

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.ZonedDateTime

/**
 * ISO-8601 with offset and zone; nulls are handled by nullSafe().
 */
class ZonedDateTimeSerializer : TypeAdapter<ZonedDateTime>() {
    override fun write(out: JsonWriter, value: ZonedDateTime) {
        out.value(value.toString())
    }

    override fun read(reader: JsonReader): ZonedDateTime = ZonedDateTime.parse(reader.nextString())
}
