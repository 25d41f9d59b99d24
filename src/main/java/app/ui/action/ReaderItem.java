package app.ui.action;

/** A reader settings item. */
public class ReaderItem {
    public final String name;

    public ReaderItem(String name) {
        this.name = name;
    }
}
