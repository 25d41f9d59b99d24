// Stand-in for the Instabug SDK's rate-limit error (com.instabug.library:instabug-core), which no registry here serves.
package com.instabug.library.networkv2;

public class RateLimitedException extends Exception {
    /** Seconds the server asks the client to wait before the next request. */
    private final int period;

    public RateLimitedException(int period, String message) {
        super(message);
        this.period = period;
    }

    public int getPeriod() {
        return period;
    }
}
