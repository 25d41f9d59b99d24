/*
 * Reads web view cache rows from a database Cursor back into WebViewCacheModel objects. It uses
 * the column names the ContentValues mapper writes, except ui_trace_id, which is not read.
 * parseCursor walks the cursor from its current position to the end and turns each row into a
 * model with parseRow. The cursor is not moved back to the start and is not closed here.
 */
package com.instabug.apm.webview.webview_trace.model;

import android.database.Cursor;

import com.instabug.library.parse.Parser;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewCacheModelParser implements Parser {

    private WebViewCacheModel parseRow(Cursor cursor) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing, and a
        // null url fails the not-null check.
        String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        Intrinsics.checkNotNullExpressionValue(url, "getString(getColumnIndex…eEntry.COLUMN_TRACE_URL))");
        long startTimeStampMicro = cursor.getLong(cursor.getColumnIndexOrThrow("start_timestamp_micro"));
        long durationMicro = cursor.getLong(cursor.getColumnIndexOrThrow("duration_micro"));
        // The flag is stored as an integer; only 1 counts as true, and any other value reads as
        // false.
        boolean isFullST =cursor.getInt(cursor.getColumnIndexOrThrow("is_full_screen"))==1;
        String vitalsJson = cursor.getString(cursor.getColumnIndexOrThrow("vitals_json"));
        WebViewCacheModel model = new WebViewCacheModel(
                url, startTimeStampMicro, durationMicro, isFullST, vitalsJson);
        return model;
    }


    /**
     * Returns null for a null cursor but an empty list for a cursor with no remaining rows.
     */
    public List parseCursor(Cursor cursor) {
        ArrayList list =null;
        if (cursor != null) {
             list = new ArrayList();

            // moveToNext continues from the cursor's current position, so any rows before it are
            // skipped; a fresh cursor starts before the first row.
            while(cursor.moveToNext()) {

                list.add(parseRow(cursor));
            }
        }

        return list;
    }


    @Override
    public Object parse(Object input) {
        return parseCursor((Cursor)input);
    }
}
