/*
 * Keeps members in a growable array and finds them with indexOf, which compares by reference, so
 * add, remove and contains each scan up to size entries and two equal but distinct objects are
 * both kept.
 */
package app.collection;

import java.util.Arrays;

/** A set that tells its members apart by identity, kept in insertion order. */
public class ValueSet {
    public int size;
    public Object[] values = new Object[16];

    public boolean add(Object value) {
        if (indexOf(value) >= 0) {
            return false;
        }
        // Doubling from the initial 16 gives 32 on the 17th add; size is never zero here, so the
        // new length always grows.
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
        return true;
    }

    public boolean remove(Object value) {
        int index = indexOf(value);
        if (index < 0) {
            return false;
        }
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        // Nulling the vacated last slot lets the array stop holding the removed reference.
        values[--size] = null;
        return true;
    }

    public boolean contains(Object value) {
        return indexOf(value) >= 0;
    }

    private int indexOf(Object value) {
        for (int i = 0; i < size; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        return -1;
    }
}
