@file:JvmName("DateExtensionsKt")

package app.context

import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.isSameDay(other: ZonedDateTime): Boolean {
    // Both the year and the day of the year must be equal; a mismatch in either returns false.
    return year == other.year && dayOfYear == other.dayOfYear
}
