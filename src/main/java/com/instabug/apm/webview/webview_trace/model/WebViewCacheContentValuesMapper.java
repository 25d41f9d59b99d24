/*
 * Turns a pair of a WebViewCacheModel and a UI trace id into ContentValues for one database row.
 * Each model field gets its own column, plus ui_trace_id taken from the pair's second element. The
 * generic map entry casts its argument to Pair, and the first element must be a WebViewCacheModel.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.content.ContentValues;

import com.instabug.library.map.Mapper;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheContentValuesMapper implements Mapper {

    public ContentValues toContentValues(Pair from) {
        Intrinsics.checkNotNullParameter(from, "from");
        WebViewCacheModel model =(WebViewCacheModel)from.getFirst();

        ContentValues values = new ContentValues();
        values.put("url", model.getUrl());
        values.put("start_timestamp_micro", model.getStartTimeStampMicro());
        values.put("duration_micro", model.getDurationMicro());
        values.put("vitals_json", model.getVitalsJson());
        values.put("is_full_screen", model.isFullScreen());
        // The second element must be a Long or null; any other type throws ClassCastException.
        values.put("ui_trace_id", (Long) from.getSecond());

        return values;
    }

    @Override
    public Object map(Object from) {
        return toContentValues((Pair)from);
    }
}
