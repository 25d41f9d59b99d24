@file:JvmName("ResultLoggingKt")

package com.instabug.commons.logging

import com.instabug.library.diagnostics.IBGDiagnostics

/**
 * Stand-in for the Instabug SDK's result-reporting extension (com.instabug.library:instabug-crash, not served here):
 * a failure is reported as a non-fatal and logged, and gives null; a success gives its value.
 */
fun <T> Result<T>.getOrReportError(message: String): T? =
    getOrElse { error ->
        IBGDiagnostics.reportNonFatalAndLog(error, message, "IBG-CR")
        null
    }
