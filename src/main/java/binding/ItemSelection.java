package binding;

/** A selected item and its position. */
public class ItemSelection {
    public final int position;
    public final Object item;

    public ItemSelection(int position, Object item) {
        this.position = position;
        this.item = item;
    }
}
