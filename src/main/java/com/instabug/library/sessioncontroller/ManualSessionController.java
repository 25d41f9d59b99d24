/*
 * Gates manual start and end of sessions behind a configuration flag and the presence of a running
 * session. Each public call is static and goes through the single INSTANCE, which fetches its
 * collaborators fresh on every call rather than holding them. A valid request first prepares the
 * SDK delegate and then hands a Start or Stop event to the V3 session manager. Rejected calls only
 * write an error-level log and return.
 */
package com.instabug.library.sessioncontroller;

import com.instabug.library.InstabugDelegate;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.v3Session.SessionEvent;
import com.instabug.library.sessionV3.manager.V3SessionManager;
import com.instabug.library.util.InstabugSDKLogger;
import kotlin.jvm.internal.Intrinsics;


public final class ManualSessionController {
    public static final ManualSessionController INSTANCE = new ManualSessionController();

    private ManualSessionController() {
    }

    /**
     * Looked up from the service locator on every call, so isEnabled reflects whatever provider is
     * registered at that moment.
     */
    private final ManualSessionConfigurationProvider sessionConfig() {
        return ManualSessionControlServiceLocator.getConfigurationProvider();
    }

    private final InstabugDelegate instabugInstance() {
        InstabugDelegate instance = InstabugDelegate.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return instance;
    }

    private final V3SessionManager sessionManager() {
        return V3SessionManager.INSTANCE;
    }

    public static final boolean isEnabled() {
        return INSTANCE.sessionConfig().isEnabled();
    }

    public static final void startSession() {
        if (!isEnabled()) {
            INSTANCE.log("Manual session control feature is disabled, start a new session call is ignored!");
            return;
        }
        // A start is refused while any session is running, so two consecutive starts yield a
        // single session.
        if (InstabugCore.getRunningSession() != null) {
            INSTANCE.log("Current session must end before starting a new one, start a new session call is ignored!");
            return;
        }
        INSTANCE.instabugInstance().prepareSessionStart(true);
        INSTANCE.sessionManager().handleEvent(new SessionEvent.Start(true));
    }

    public static final void endSession() {
        if (!isEnabled()) {
            INSTANCE.log("Manual session control feature is disabled, end a session call is ignored!");
            return;
        }
        // Mirror of the start guard: ending when no session is running is a logged no-op.
        if (InstabugCore.getRunningSession() == null) {
            INSTANCE.log("There is no running session to end, end a session call is ignored!");
            return;
        }
        INSTANCE.instabugInstance().prepareSessionEnd();
        INSTANCE.sessionManager().handleEvent(new SessionEvent.Stop());
    }

    private final void log(String message) {
        InstabugSDKLogger.e("IBG-Core", message);
    }
}
