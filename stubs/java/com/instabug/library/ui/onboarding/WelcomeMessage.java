// Stand-in for Instabug's welcome-message states (com.instabug.library:instabug), which no registry here serves.
package com.instabug.library.ui.onboarding;

public final class WelcomeMessage {
    private WelcomeMessage() {
    }

    public enum State { DISABLED, LIVE, BETA }
}
