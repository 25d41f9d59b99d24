// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: told each web view vital measured (milliseconds, or the shift score).
package com.instabug.apm.webview.vital;

public interface WebViewVitalListener {
    void onLCP(double metricMillis);

    void onFid(double metricMillis);

    void onCls(double metric);
}
