/*
 * Queued by onActivityPaused to flush the open screen-loading trace into the cache on the
 * executor, but only while screen loading is enabled; otherwise it logs a debug line naming owner.
 * Throwables from the check or the flush are caught and logged with message.
 */
package com.instabug.apm.screenloading.handler;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.util.LoggerUtils;

public final class OnActivityPausedTask implements Runnable {

    final String message;
    final ScreenLoadingHandler methodName;
    final String owner;
    final ScreenLoadingHandler handler;

    public OnActivityPausedTask(String s, ScreenLoadingHandler handler, String s1, ScreenLoadingHandler handler1) {
        this.message = s;
        this.methodName = handler;
        this.owner = s1;
        this.handler = handler1;
    }

    @Override
    public final void run() {
        // Read outside the try so the same logger is available to the catch block.
        InternalLogger logger = ScreenLoadingHandler.getLogger(methodName);
        try {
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
