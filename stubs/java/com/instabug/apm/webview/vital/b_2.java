// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.apm.webview.vital;

/** A web view vital measured on a page. */
public class b_2 {
    public final String name;
    public final double value;

    public b_2(String name, double value) {
        this.name = name;
        this.value = value;
    }
}
