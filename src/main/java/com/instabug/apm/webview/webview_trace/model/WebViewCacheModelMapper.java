/*
 * Converts a WebViewCacheSource into a WebViewCacheModel, or returns null when the source is
 * incomplete. The duration is computed from the end capture measured relative to the start
 * capture. The vitals are serialized by the injected mapper, whose result must be a String or
 * null.
 */
package com.instabug.apm.webview.webview_trace.model;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.library.map.Mapper;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheModelMapper implements Mapper {

    private final Mapper vitalsJsonMapper;

    public WebViewCacheModelMapper(Mapper vitalsJsonMapper) {
        Intrinsics.checkNotNullParameter(vitalsJsonMapper, "vitalsJsonMapper");
        this.vitalsJsonMapper = vitalsJsonMapper;
    }

    /**
     * Returns null if the url, start time, end time or full screen flag is missing, so callers
     * must handle null. The vitals are passed to the mapper without any check here.
     */
    public WebViewCacheModel mapToModel(WebViewCacheSource from) {
        Intrinsics.checkNotNullParameter(from, "from");
        String url = from.getUrl();
        if (url == null) {
            return null;
        }


        EventTimeMetricCapture start = from.getStartTime();
        if (start== null) {
            return null;
        }

        EventTimeMetricCapture end = from.getEndTime();
        if (end == null) {
            return null;
        }
        Boolean isFullSCreen = from.getFullScreen();
        if(isFullSCreen==null){

            return null;
        }

        // The start keeps its own microsecond timestamp, while the duration comes from end
        // measured against start rather than from end's own timestamp.
        return new WebViewCacheModel(
                url,
                start.getTimeStampMicro(),
                end.getDurationMicroStartingFrom(start),
                isFullSCreen,
                (String)vitalsJsonMapper.map(from.getVitals())
        );
    }

    @Override
    public Object map(Object from) {
        return mapToModel((WebViewCacheSource)from);
    }
}
