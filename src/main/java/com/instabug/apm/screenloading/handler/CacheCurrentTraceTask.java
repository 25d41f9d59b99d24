/*
 * Runs on the handler's executor and flushes the open screen-loading trace into the UI-trace cache
 * if screen loading is enabled; otherwise it logs a debug line naming owner. Any Throwable from
 * the check or the flush is caught and logged with message, so a failure stays inside the task.
 */
package com.instabug.apm.screenloading.handler;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.util.LoggerUtils;

public final class CacheCurrentTraceTask implements Runnable {

    final String message;
    final ScreenLoadingHandler methodName;
    final String owner;
    final ScreenLoadingHandler handler;

    public CacheCurrentTraceTask(String s, ScreenLoadingHandler handler, String s1, ScreenLoadingHandler handler1) {
        this.message = s;
        this.methodName = handler;
        this.owner = s1;
        this.handler = handler1;
    }

    @Override
    public final void run() {
        // Fetched before the try so the catch block can log with it.
        InternalLogger logger = ScreenLoadingHandler.getLogger(methodName);
        try {
            // The enabled state is read when the task runs, not when it was queued.
            if (ScreenLoadingHandler.getConfigurationProvider(methodName).isScreenLoadingEnabled()) {
                ScreenLoadingHandler.runFlushCurrentTrace(handler);
            } else {
                ScreenLoadingHandler.getLogger(methodName).logDebug("CPScreenLoadingHandler." + owner + " was not called because feature is disabled");
            }
        } catch (Throwable e) {
            LoggerUtils.logError(logger, message, e);
        }
    }
}
