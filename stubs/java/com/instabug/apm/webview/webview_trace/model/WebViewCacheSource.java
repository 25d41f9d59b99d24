// Stand-in for the Instabug APM web-view trace data that WebViewCacheModelMapper reads (the SDK is not served): the
// traced page's URL, start and end times, full-screen flag and the vitals gathered for it.
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;

public interface WebViewCacheSource {
    String getUrl();

    EventTimeMetricCapture getStartTime();

    EventTimeMetricCapture getEndTime();

    Boolean getFullScreen();

    Object getVitals();
}
