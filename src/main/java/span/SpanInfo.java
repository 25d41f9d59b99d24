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
    public Integer color;
    public String fontName;
    public String errorMessage;
    public String text;
    public boolean ignoreSpacing;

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
}
