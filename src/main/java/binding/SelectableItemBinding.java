package binding;

/** A selected item and its position. */
public class SelectableItemBinding {
    public final int position;
    public final Object item;

    public SelectableItemBinding(int position, Object item) {
        this.position = position;
        this.item = item;
    }
}
