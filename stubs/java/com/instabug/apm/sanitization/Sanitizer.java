// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.apm.sanitization;

/** Cleans a network log before it is kept. */
public interface Sanitizer {
    Object sanitize(Object log);
}
