/*
 * Stores one user setting as a string key and a string value, which Gson maps to the names Key,
 * Value and ForcedEntryTimeMillis, and converts between that pair and reader objects. The bookmark
 * and highlight constructors put identifying numbers into an underscore-separated key and the
 * remaining fields into a JSON value. createBookmark and createHighlight split the key and parse
 * the JSON to rebuild those objects. createReaderSettings reads a whole settings object from the
 * JSON value alone, and every constructor stamps forcedEntryTimeMillis with the current wall-clock
 * time.
 */
package com.bellador.app.model.common;

import com.bellador.reader.model.db.Highlight;
import com.bellador.reader.model.db.PageBookMark;
import com.bellador.reader.model.db.ReaderSettings;

import app.errors.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public final class MemberPreference {
    @SerializedName("Key")
    private String key;
    @SerializedName("Value")
    private String value;
    /**
     * Epoch milliseconds; each constructor sets it from System.currentTimeMillis(), and the setter
     * can replace it afterwards.
     */
    @SerializedName("ForcedEntryTimeMillis")
    private long forcedEntryTimeMillis;

    public MemberPreference(String key, String value) {
        this.key = key;
        this.value = value;
        this.forcedEntryTimeMillis = System.currentTimeMillis();
    }

    /**
     * Builds the key bookmark_<userId>_<index>, so userId 42 and index 7 give bookmark_42_7, and a
     * JSON value holding the timestamp and the chapter number under chapterId.
     */
    public MemberPreference(long userId, PageBookMark bookMark) throws JSONException {
        Intrinsics.checkNotNullParameter(bookMark, "bookMark");
        int index = bookMark.index;
        this.key = "bookmark_" + userId + "_" + index;
        // The bookmark's timestamp text must be a decimal long, or Long.parseLong throws
        // NumberFormatException and no instance is made.
        long timeStamp = Long.parseLong(bookMark.timeStamp);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("timeStamp", timeStamp);
        jsonObject.put("chapterId", bookMark.chapterNumber);
        this.value = jsonObject.toString();
        this.forcedEntryTimeMillis = System.currentTimeMillis();
    }

    public MemberPreference(long userId, Highlight highlight) throws JSONException {
        Intrinsics.checkNotNullParameter(highlight, "highlight");
        // Four numbers follow the prefix, so userId 42, version 1 and indexes 100 to 250 give
        // highlight_42_1_100_250, which createHighlight reads back by position.
        this.key = "highlight_" + userId + "_" + highlight.version + "_" + highlight.startingIndex + "_" + highlight.endingIndex;
        String note = highlight.note;
        long timeStamp = Long.parseLong(highlight.timeStamp);
        int colorId = highlight.colorMode;
        // A null note fails this check before any JSON is built.
        Intrinsics.checkNotNullParameter(note, "note");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("timeStamp", timeStamp);
        jsonObject.put("note", note);
        jsonObject.put("highlightColorID", colorId);
        this.value = jsonObject.toString();
        this.forcedEntryTimeMillis = System.currentTimeMillis();
    }

    /**
     * Reverses the bookmark constructor: the index comes from the third underscore-separated part
     * of the key, and the chapter and timestamp from the JSON value. A key with fewer than three
     * parts makes the array read throw, and a non-numeric third part makes parseInt throw.
     */
    public final PageBookMark createBookmark() {
        long timeStamp;
        int chapterId = 0;
        String key = this.key;
        Intrinsics.checkNotNull(key);
        Pattern pattern = Pattern.compile("_");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        // Only checks that the limit 0 is not negative; the loop below applies no limit and keeps
        // every part, empty ones included.
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(key);
        // split the key on "_"
        List list;
        // With no underscore the whole key is the only part, and the read of index 2 below is then
        // out of range.
        if (!matcher.find()) {
            list = CollectionsKt.listOf(key.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(key.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            // Adds the text after the last underscore, which the loop body never reaches.
            parts.add(key.subSequence(start, key.length()).toString());
            list = parts;
        }
        // For bookmark_42_7 the parts are bookmark, 42 and 7, so index is 7; the userId part is
        // not read.
        int index = Integer.parseInt(((String[]) list.toArray(new String[0]))[2]);
        try {
            JSONObject jsonObject = new JSONObject(value);
            chapterId = jsonObject.getInt("chapterId");
            timeStamp = jsonObject.getLong("timeStamp");
        } catch (JSONException e) {
            e.printStackTrace();
            timeStamp = 0;
        }
        return new PageBookMark(index, String.valueOf(timeStamp), chapterId);
    }

    /**
     * Reverses the highlight constructor: version, starting index and ending index come from parts
     * three to five of the key, and note, color and timestamp from the JSON value.
     */
    public final Highlight createHighlight() {
        long timeStamp;
        String note = "";
        int colorId = 0;
        String key = this.key;
        Intrinsics.checkNotNull(key);
        Pattern pattern = Pattern.compile("_");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = pattern.matcher(key);
        // split the key on "_"
        List list;
        if (!matcher.find()) {
            list = CollectionsKt.listOf(key.toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                parts.add(key.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(key.subSequence(start, key.length()).toString());
            list = parts;
        }
        String[] array = (String[]) list.toArray(new String[0]);
        // For highlight_42_1_100_250 the array is highlight, 42, 1, 100, 250, giving version 1,
        // starting index 100 and ending index 250; a key with fewer than five parts makes these
        // reads throw.
        int version = Integer.parseInt(array[2]);
        int startingIndex = Integer.parseInt(array[3]);
        int endingIndex = Integer.parseInt(array[4]);
        try {
            JSONObject jsonObject = new JSONObject(value);
            note = jsonObject.getString("note");
            Intrinsics.checkNotNullExpressionValue(note, "jsonObject.getString(\"note\")");
            colorId = jsonObject.getInt("highlightColorID");
            timeStamp = jsonObject.getLong("timeStamp");
        } catch (JSONException e) {
            e.printStackTrace();
            timeStamp = 0;
        }
        Highlight highlight = new Highlight(0);
        highlight.startingIndex = startingIndex;
        highlight.endingIndex = endingIndex;
        highlight.version = version;
        highlight.note = note;
        highlight.colorMode = colorId;
        String timeStampText = String.valueOf(timeStamp);
        Intrinsics.checkNotNullParameter(timeStampText, "<set-?>");
        highlight.timeStamp = timeStampText;
        return highlight;
    }

    /**
     * Returns null when the value is null or empty. Four fields are optional and each is read in
     * its own try, so it falls back to false or 0 if the key is missing, the type is wrong or the
     * JSON cannot be parsed. The other nine keys are all required together.
     */
    public final ReaderSettings createReaderSettings() {
        ReaderSettings readerSettings = null;
        boolean isEmpty = false;
        CharSequence charSequence = this.value;
        if (charSequence != null) {
            if (charSequence.length() == 0) {
                isEmpty = true;
            }
            if (!isEmpty) {
                boolean volumeUpDownEnabled = false;
                try {
                    JSONObject jsonObject = new JSONObject(this.value);
                    volumeUpDownEnabled = jsonObject.getBoolean("is_volume_up_down_enabled");
                } catch (Exception ignored) {
                }
                boolean edgesTapEnabled = false;
                try {
                    JSONObject jsonObject = new JSONObject(this.value);
                    edgesTapEnabled = jsonObject.getBoolean("is_edges_tap_enabled");
                } catch (Exception ignored) {
                }
                int edgesMode = 0;
                try {
                    JSONObject jsonObject = new JSONObject(this.value);
                    edgesMode = jsonObject.getInt("preferred_edges_mode");
                } catch (Exception ignored) {
                }
                boolean forcedBold = false;
                try {
                    JSONObject jsonObject = new JSONObject(this.value);
                    forcedBold = jsonObject.getBoolean("isForcedBold");
                } catch (Exception ignored) {
                }
                // If any of these nine keys is missing or has the wrong type, or the value is
                // malformed, JSONException is thrown before the constructor runs, so the method
                // reports it and returns null.
                try {
                    JSONObject jsonObject = new JSONObject(this.value);
                    int fontId = jsonObject.getInt("font_id");
                    int bgId = jsonObject.getInt("bg_id");
                    int fontAddition = jsonObject.getInt("font_addition");
                    // Read as a double and narrowed to float.
                    float brightness = (float) jsonObject.getDouble("brightness");
                    boolean brightnessChanged = jsonObject.getBoolean("is_brightness_changed");
                    boolean nightShiftEnabled = jsonObject.getBoolean("is_night_shift_enabled");
                    boolean verticalScrollEnabled = jsonObject.getBoolean("is_vertical_scroll_enabled");
                    long lineSpacing = jsonObject.getLong("line_spacing");
                    int preferredAlignment = jsonObject.getInt("preferred_alignment");
                    readerSettings = new ReaderSettings(fontId, bgId, fontAddition, brightness, brightnessChanged, nightShiftEnabled, verticalScrollEnabled, lineSpacing, preferredAlignment, true, volumeUpDownEnabled, edgesTapEnabled, edgesMode, forcedBold);
                } catch (JSONException e) {
                    ErrorReporter.reportException(e);
                }
                return readerSettings;
            }
        }
        return readerSettings;
    }

    public final long getForcedEntryTimeMillis() {
        return this.forcedEntryTimeMillis;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setForcedEntryTimeMillis(long forcedEntryTimeMillis) {
        this.forcedEntryTimeMillis = forcedEntryTimeMillis;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
