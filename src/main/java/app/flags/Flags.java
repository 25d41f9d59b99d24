package app.flags;

import android.util.SparseBooleanArray;

/** A set of int flags, such as the events that happened together. */
public final class Flags {
    private final SparseBooleanArray flags;

    public Flags(SparseBooleanArray flags) {
        this.flags = flags;
    }

    public boolean contains(int flag) {
        return flags.get(flag);
    }

    public int size() {
        return flags.size();
    }

    public int get(int index) {
        return flags.keyAt(index);
    }
}
