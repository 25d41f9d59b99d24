package app.reader.model;

import spans.TabSpan;

/**
 * One space of a line that justification may widen or narrow: its range in the chapter text and
 * the width it is drawn with; adjusted once the width differs from a plain space.
 */
public final class TextRun {
    public final int start;
    public final int end;
    public float width;
    public boolean adjusted;

    public TextRun(int start, int end, float width) {
        this.start = start;
        this.end = end;
        this.width = width;
    }

    /** Draws a justified space as a blank of the run's width. */
    public static final class Space extends TabSpan {
        public Space(float ratio, int width) {
            super(ratio, width);
        }
    }
}
