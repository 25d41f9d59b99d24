/*
 * Runs on the handler's executor and closes the current screen-loading trace, then opens a new one
 * from the three captured timing values, if screen loading is enabled when it runs. Otherwise it
 * logs a debug line naming owner. Throwables are caught and logged with message.
 */
package com.instabug.apm.screenloading.handler;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.util.LoggerUtils;

public final class ReportScreenLoadingTask implements Runnable {

    final String message;
    final ScreenLoadingHandler methodName;
    final String owner;
    final ScreenLoadingHandler handler;
    /**
     * Captured at construction, so the values the caller reported are the ones used later on the
     * executor thread.
     */
    final long startTime;
    final long duration;
    final long uiTraceId;

    public ReportScreenLoadingTask(String s, ScreenLoadingHandler handler, String s1, ScreenLoadingHandler handler1, long l, long l1, long l2) {
        this.message = s;
        this.methodName = handler;
        this.owner = s1;
        this.handler = handler1;
        this.startTime = l;
        this.duration = l1;
        this.uiTraceId = l2;
    }

    @Override
    public final void run() {
        InternalLogger logger = ScreenLoadingHandler.getLogger(methodName);
        try {
            if (ScreenLoadingHandler.getConfigurationProvider(methodName).isScreenLoadingEnabled()) {
                ScreenLoadingHandler.runRestartTrace(handler, startTime, duration, uiTraceId);
            } else {
                ScreenLoadingHandler.getLogger(methodName).logDebug("CPScreenLoadingHandler." + owner + " was not called because feature is disabled");
            }
        } catch (Throwable e) {
            LoggerUtils.logError(logger, message, e);
        }
    }
}
