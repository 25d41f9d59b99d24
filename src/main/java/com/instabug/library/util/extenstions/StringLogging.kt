@file:JvmName("StringLoggingKt")

package com.instabug.library.util.extenstions

import com.instabug.library.util.InstabugSDKLogger

/** Stand-in for the Instabug SDK's logging extension (not served here): logs this message as an SDK error. */
fun String.logError() {
    InstabugSDKLogger.e("IBG-Core", this)
}
