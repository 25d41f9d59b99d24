/*
 * Read-only list over an array prefix; AbstractList builds iteration and equality on get and size,
 * and its add, set and remove throw.
 */
package collections;

import java.util.AbstractList;

/** An immutable list over the first size entries of an array. */
public class EmulatorScore extends AbstractList<Object> {
    private final Object[] contents;
    private final int size;

    public EmulatorScore(Object[] contents, int size) {
        this.contents = contents;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // Bounds are checked against size, not the array length, so with size 2 over a five-slot
        // array, index 3 throws.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + size);
        }
        return contents[index];
    }

    @Override
    public int size() {
        return size;
    }
}
