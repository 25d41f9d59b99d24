package app.reader.selection;

/** The reader's current text selection: its start and end in the page text, and the selected text. */
public final class SelectionInfo {
    public int start;
    public int end;
    public CharSequence text = "";
    /** The line of the page that the selection ends on. */
    public int lineIndex;

    @Override
    public String toString() {
        return "SelectionInfo(start=" + start + ", end=" + end + ", text=" + text + ")";
    }
}
