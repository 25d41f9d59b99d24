// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.apm.networkinterception;

import com.instabug.apm.sanitization.Sanitizer;

/** A network log and the error of its request. */
public class APMNetworkLogWrapper {
    public Exception error;
    public Object sanitized;

    /** Records the request's error and keeps the sanitized log. */
    public static void b(Sanitizer sanitizer, APMNetworkLogWrapper log, Exception error) {
        log.error = error;
        log.sanitized = sanitizer.sanitize(log);
    }
}
