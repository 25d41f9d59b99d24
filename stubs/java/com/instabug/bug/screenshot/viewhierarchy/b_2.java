// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.bug.screenshot.viewhierarchy;

/** A captured view hierarchy. */
public class b_2 {
    public Object root;
}
