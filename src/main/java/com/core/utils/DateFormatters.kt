/*
 * Turns nullable ZonedDateTime values into display strings using fixed threetenbp patterns, which
 * initFormatters builds when the object is first initialised. Every public method funnels through
 * format, which returns an empty string if either the time or the formatter is null. formatSmart
 * picks a time-only or a date-plus-time pattern depending on whether the value falls on today.
 */
package com.core.utils

import app.context.isSameDay
import java.util.Locale
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object DateFormatters {

    private lateinit var FORMATTER_SCHEDULED_DATE: DateTimeFormatter
    private lateinit var FORMATTER_SCHEDULED_TIME: DateTimeFormatter
    private lateinit var FORMATTER_CURRENT_ORDER_DATE_TIME: DateTimeFormatter
    private lateinit var FORMATTER_EARNINGS_TODAY_DATE: DateTimeFormatter
    private lateinit var FORMATTER_PAST_TRIP_DATE_TIME: DateTimeFormatter

    init { initFormatters() }

    fun format(zonedDateTime: ZonedDateTime?, formatter: DateTimeFormatter?): String =
        if (zonedDateTime !=null && formatter != null)
            zonedDateTime.format(formatter)
        else
            ""

    fun formatSmart(orderDateTime: ZonedDateTime?): String {
        if (orderDateTime != null) {
            val currentDateTime = ZonedDateTime.now()
            // Today is judged against ZonedDateTime.now(), so a value later today prints as just
            // the time, such as 02:05 PM, while any other day also gets the month, day and year.
            return if (orderDateTime.isSameDay(currentDateTime))
                format(orderDateTime, FORMATTER_SCHEDULED_TIME)
            else
                format(orderDateTime, FORMATTER_CURRENT_ORDER_DATE_TIME)
        } else
            return ""
    }

    fun formatEarningsDate(orderDateTime: ZonedDateTime?): String =
        format(orderDateTime, FORMATTER_EARNINGS_TODAY_DATE)

    fun formatScheduledDate(dateTime: ZonedDateTime?): String =
        format(dateTime, FORMATTER_SCHEDULED_DATE)

    fun formatCurrentOrderDateTime(dateTime: ZonedDateTime?): String =
        format(dateTime, FORMATTER_CURRENT_ORDER_DATE_TIME)

    fun formatPastTripDateTime(dateTime: ZonedDateTime?): String =
        format(dateTime, FORMATTER_PAST_TRIP_DATE_TIME).uppercase(Locale.getDefault())

    fun formatScheduledTime(dateTime: ZonedDateTime?) =
        format(dateTime, FORMATTER_SCHEDULED_TIME)

    /** A day as "MMM dd yyyy"; ProfileActivity calls it as a static. */
    @JvmStatic
    fun formatDate(dateTime: ZonedDateTime?): String = formatScheduledDate(dateTime)

    /**
     * ofPattern without a locale binds the default locale when it runs, so calling this again
     * rebuilds all five formatters with whatever locale is current then.
     */
    fun initFormatters() {
        FORMATTER_SCHEDULED_DATE = DateTimeFormatter.ofPattern("MMM dd yyyy")
        // hh is the 12-hour hour padded to two digits, and a is the AM/PM marker.
        FORMATTER_SCHEDULED_TIME = DateTimeFormatter.ofPattern("hh:mm a")
        FORMATTER_CURRENT_ORDER_DATE_TIME = DateTimeFormatter.ofPattern("MMM dd yyyy, hh:mm a")
        FORMATTER_EARNINGS_TODAY_DATE = DateTimeFormatter.ofPattern("MMMM dd")
        FORMATTER_PAST_TRIP_DATE_TIME = DateTimeFormatter.ofPattern("EEE \u00b7 MMMM dd, yyyy")
    }
}
