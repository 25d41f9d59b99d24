package app.persistence

/**
 * Fills [format] with the hours, minutes and seconds of this time in ms, "%02d:%02d:%02d" when
 * null. Example: 3725000 gives "01:02:05". [defaults] names the arguments a caller left at their
 * defaults and changes nothing here.
 */
fun Long.fmt(format: String?, defaults: Int): String {
    val totalSeconds = maxOf(this, 0L) / 1000
    return String.format(format ?: "%02d:%02d:%02d", totalSeconds / 3600, totalSeconds % 3600 / 60, totalSeconds % 60)
}
