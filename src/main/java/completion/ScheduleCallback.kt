package completion

/** Hears how scheduling an event ended: null when it was stored, else the error. */
fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
