// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: one measured web view vital (name and value).
package com.instabug.apm.webview.webview_trace.model.event;

public class WebViewVitalEvent {
    private final String name;
    private final double value;
    private final Object extra;

    public WebViewVitalEvent(String name, double value, Object extra) {
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    /** Kotlin's default-argument constructor: bit 4 of mask drops extra. */
    public WebViewVitalEvent(String name, double value, Object extra, int flags, int mask, Object marker) {
        this(name, value, (mask & 4) != 0 ? null : extra);
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public Object getExtra() {
        return extra;
    }
}
