package app.handlers

import android.os.Handler

/** Runs work on the thread of [handler] (the main thread, for the main dispatcher). */
class MainHandlerContext(@JvmField val handler: Handler)
