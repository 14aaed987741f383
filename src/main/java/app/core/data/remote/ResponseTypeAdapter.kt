package app.core.data.remote

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.lang.reflect.Type

/**
 * Reads an ISO-8601 date-time with an offset (e.g. 2026-12-18T10:15:30Z) as a ZonedDateTime in
 * the device's zone.
 */
class ResponseTypeAdapter : JsonDeserializer<ZonedDateTime> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZonedDateTime =
        ZonedDateTime.parse(json.asString).withZoneSameInstant(ZoneId.systemDefault())
}
