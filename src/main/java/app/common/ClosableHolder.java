/*
 * Gathers flag numbers into a SparseBooleanArray, each mapped to true, and passes that array to
 * Flags on build; after build, add throws, while build itself may run again.
 */
package app.common;

import android.util.SparseBooleanArray;

import app.flags.Flags;

/** Collects flags until build, after which it takes no more. */
public class ClosableHolder {
    private final SparseBooleanArray flags = new SparseBooleanArray();
    private boolean built;
    public final int kind;

    public ClosableHolder(int kind) {
        this.kind = kind;
    }

    public ClosableHolder add(int flag) {
        if (built) {
            throw new IllegalStateException("flags already built");
        }
        flags.append(flag, true);
        return this;
    }

    public Flags build() {
        built = true;
        return new Flags(flags);
    }
}
