package app.text;

/** Holds the content an input method commits. */
public class InputContent {
    public final Object content;

    public InputContent(Object content) {
        this.content = content;
    }
}
