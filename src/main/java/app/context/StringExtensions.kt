package app.context

/**
 * An empty string has no characters, so it counts as all whitespace.
 */
fun String.isAllWhitespace(): Boolean = all { it.isWhitespace() }
