package values

/** Takes each float an animator produces (see AnimatorUpdateDispatcher case 6). */
fun interface ValueSink {
    fun accept(value: Float)
}
