package app.text;

/** Holds the content an input method commits. */
public class SelectableItemBinding {
    public final Object content;

    public SelectableItemBinding(Object content) {
        this.content = content;
    }
}
