package app.core.data.remote

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.lang.reflect.Type

/**
 * Writes a ZonedDateTime as an ISO-8601 string with its offset, e.g. 2026-12-18T10:15:30+01:00.
 */
class RequestTypeAdapter : JsonSerializer<ZonedDateTime> {
    override fun serialize(src: ZonedDateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(src))
}
