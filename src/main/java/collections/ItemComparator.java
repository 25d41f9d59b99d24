package collections;

import java.util.Comparator;

/** Orders items by their natural order. */
public class ItemComparator implements Comparator<Object> {
    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object a, Object b) {
        return ((Comparable<Object>) a).compareTo(b);
    }
}
