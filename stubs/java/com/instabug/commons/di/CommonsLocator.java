// Stand-in for the Instabug SDK's crash-commons service locator (com.instabug.library:instabug-crash), which no
// registry here serves. Only the repro proxy; with no SDK there is no repro recording to switch.
package com.instabug.commons.di;

public final class CommonsLocator {
    private static final ReproProxy REPRO_PROXY = new ReproProxy();

    private CommonsLocator() {
    }

    public static ReproProxy getReproProxy() {
        return REPRO_PROXY;
    }

    /** Remembers the last configuration it evaluated. */
    public static final class ReproProxy {
        private volatile Object lastEvaluated;

        public void evaluate(Object configuration) {
            lastEvaluated = configuration;
        }

        public Object getLastEvaluated() {
            return lastEvaluated;
        }
    }
}
