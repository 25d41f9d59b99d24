/*
 * Creates immutable lists from arrays, reusing one shared empty instance.
 */
package collections;

/** Makes immutable lists. */
public final class ImmutableLists {
    public static final EmptyImmutable EMPTY = new EmptyImmutable();

    private ImmutableLists() {
    }

    public static EmulatorScore fromArray(int size, Object[] contents) {
        // A size of 0 returns EMPTY whatever the array holds.
        return size == 0 ? EMPTY : new EmulatorScore(contents, size);
    }
}
