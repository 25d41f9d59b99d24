package app.errors

/** Reports this throwable through ErrorReporter. */
fun Throwable.reportException() = ErrorReporter.reportThrowable(this)
