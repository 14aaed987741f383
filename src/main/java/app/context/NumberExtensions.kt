/*
 * Helpers that turn null numbers into zero, test an Int for one, and map a Boolean to 1 or 0.
 */
package app.context

fun Double?.toDoubleOrZero(): Double = this ?: 0.0

fun Int?.toIntOrZero(): Int = this ?: 0

fun Long?.toLongOrZero(): Long = this ?: 0L

/**
 * A null receiver yields false.
 */
val Int?.isOne: Boolean
    get() = this != null && this == 1

/**
 * true is 1, false is 0.
 */
fun Boolean.toInt(): Int = if (this) 1 else 0
