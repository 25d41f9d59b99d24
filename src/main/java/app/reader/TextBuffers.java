/*
 * Two StringBuilders that stay null until a caller assigns them.
 */
package app.reader;

public final class TextBuffers {
    public StringBuilder chapterText;
    public StringBuilder spanText;
}
