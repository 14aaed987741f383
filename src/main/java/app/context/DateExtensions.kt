/*
 * Compares calendar days by year and day-of-year, each date-time read in its own zone, with no
 * conversion between zones.
 */
package app.context

import org.threeten.bp.ZonedDateTime

fun ZonedDateTime.isSameDay(other: ZonedDateTime): Boolean {
    return year == other.year && dayOfYear == other.dayOfYear
}
