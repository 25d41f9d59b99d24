package app.ui.action;

/** A source of items: how many it holds. */
public class ItemSource {
    public final int size;

    public ItemSource(int size) {
        this.size = size;
    }
}
