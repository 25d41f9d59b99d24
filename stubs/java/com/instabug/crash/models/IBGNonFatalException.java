// Stand-in for Instabug's non-fatal report model (com.instabug.library:instabug-crash), which no
// registry here serves. Only the members the app's files call: it wraps the reported Throwable.
package com.instabug.crash.models;

public final class IBGNonFatalException {
    private final Throwable throwable;

    private IBGNonFatalException(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public enum Level { INFO, WARNING, ERROR, CRITICAL }

    public static final class Builder {
        private final Throwable throwable;

        public Builder(Throwable throwable) {
            this.throwable = throwable;
        }

        public IBGNonFatalException build() {
            return new IBGNonFatalException(throwable);
        }
    }
}
