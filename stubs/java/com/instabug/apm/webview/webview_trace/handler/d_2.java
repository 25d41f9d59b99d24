// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*, not served here): the task
// bodies app.dispatch3.DispatchTask runs. Instabug is not started here, so each keeps only its plain effect.
package com.instabug.apm.webview.webview_trace.handler;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/** Keeps the vitals measured on web views. */
public class d_2 {
    public final List<Object[]> vitals = new ArrayList<>();

    public static void b(d_2 handler, WebView webView, com.instabug.apm.webview.vital.b_2 vital) {
        synchronized (handler.vitals) {
            handler.vitals.add(new Object[]{webView, vital});
        }
    }
}
