package span;

import android.content.Context;
import android.util.TypedValue;

/** One styled range of a chapter's text: [start, end) with its span type and style values. */
public class SpanInfo {
    public int start;
    public int end;
    public int type;
    public int sectionIndex;
    public int priority;
    public int chapterIndex;
    public float sizeFactor;
    public Float spacing;
    public Float spacingExtra;
    public Integer indent;
    public Integer tabPosition;
    public Integer accentColor;
    public String fontName;
    public String errorMessage;
    public String text;
    public boolean ignoreSpacing;
    /** A problem found with this span while loading the book (debug checks). */
    public String message;
    public String imagePath;
    /** The decoded size of an image span's picture (set when the picture is put into the text). */
    public Integer imageWidth;
    public Integer imageHeight;
    public int refStart;
    public int refEnd;
    /** Position of an image span among all image spans of the book. */
    public int listIndex;
    public String url;
    public Integer footnoteIndex;
    public int colorValue;
    /** Indent in pixels of an indent span, and its direction (negative: hanging). */
    public Integer padding;
    public Integer anchor = 0;
    public String category;
    public boolean dropped;
    /** Where a joiner or special space at the span's start was turned into a plain space. */
    public Integer spaceIndex;
    /** Extra text a debug list shows beside an edited span (type 120). */
    public String extra;
    /** The version of the book text a highlight range belongs to. */
    public int version;

    public SpanInfo() {
    }

    public SpanInfo(int start, int end) {
        this.start = start;
        this.end = end;
    }

    /** Keeps the text that this range covers. */
    public void bindText(CharSequence source) {
        text = source.subSequence(start, end).toString();
    }

    /** Moves start and end inwards past surrounding white space. */
    public void normalize(CharSequence source) {
        while (start < end && Character.isWhitespace(source.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(source.charAt(end - 1))) {
            end--;
        }
    }

    /** The whole paragraph (line) that holds this range. */
    public SpanInfo paragraphRange(CharSequence source) {
        int from = start;
        while (from > 0 && source.charAt(from - 1) != '\n') {
            from--;
        }
        int to = end;
        while (to < source.length() && source.charAt(to) != '\n') {
            to++;
        }
        SpanInfo range = new SpanInfo(from, to);
        range.sectionIndex = sectionIndex;
        range.type = type;
        return range;
    }

    /** Text size in pixels for a heading or sized span of [spanType]: the size factor, else the heading level's. */
    public int textSize(int spanType, Context context) {
        float factor = sizeFactor;
        if (factor <= 0f) {
            switch (spanType) {
                case 100: factor = 2.0f; break;
                case 101: factor = 1.5f; break;
                case 102: factor = 1.17f; break;
                case 104: factor = 0.83f; break;
                case 105: factor = 0.67f; break;
                default: factor = 1.0f; break;
            }
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f * factor,
                context.getResources().getDisplayMetrics());
    }

    /** Moves start forwards past white space. */
    public void trimBefore(CharSequence source) {
        while (start < end && Character.isWhitespace(source.charAt(start))) {
            start++;
        }
    }

    /**
     * Reads an indent value such as "2em", "12px", "1.5" (em) or "-1em" into padding (pixels) and
     * anchor (the sign).
     */
    public void setValueFrom(Context context, String value) {
        String number = value == null ? "" : value.trim().toLowerCase();
        float unit = 16f;
        if (number.endsWith("px")) {
            number = number.substring(0, number.length() - 2);
            unit = 1f;
        } else if (number.endsWith("em") || number.endsWith("rem")) {
            number = number.substring(0, number.length() - (number.endsWith("rem") ? 3 : 2));
        } else if (number.endsWith("%")) {
            number = number.substring(0, number.length() - 1);
            unit = 0.16f;
        }
        float amount;
        try {
            amount = Float.parseFloat(number.trim());
        } catch (NumberFormatException e) {
            amount = 0f;
        }
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Math.abs(amount) * unit,
                context.getResources().getDisplayMetrics());
        anchor = amount < 0f ? -1 : 1;
    }

    /** The chapter this span lies in (its chapter index). */
    public int getChapter() {
        return chapterIndex;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /** Widens the range to the end of its paragraph and keeps the text that it covers. */
    public void applyTo(CharSequence source) {
        end = Math.min(Math.max(end, start), source.length());
        while (end < source.length() && source.charAt(end) != '\n') {
            end++;
        }
        bindText(source);
    }
}
