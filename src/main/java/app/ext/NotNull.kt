package app.ext

/** The value as display text; an empty string when there is none. */
fun Any?.notNull(): String = this?.toString() ?: ""
