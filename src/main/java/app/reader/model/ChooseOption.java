/*
 * Immutable option with an integer id and a non-null title, compared and hashed on both fields.
 */
package app.reader.model;

import app.callbacks3.FragmentTransactions;

import runtime.Intrinsics;

public final class ChooseOption {
    public final int id;

    public final String title;

    public ChooseOption(int id, String title) {
        // A null title is rejected at construction, so hashCode can call title.hashCode() without
        // a check.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChooseOption)) {
            return false;
        }
        ChooseOption chooseOption = (ChooseOption) other;
        if (this.id != chooseOption.id) {
            return false;
        }
        return Intrinsics.areEqual(this.title, chooseOption.title);
    }

    @Override
    public final int hashCode() {
        // The hash is id * 31 + hash(title). For example, id 2 and title "a" give 62 + 97 = 159.
        return this.title.hashCode() + (this.id * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChooseOption(id=").append(this.id).append(", title=").append(this.title).append(')').toString();
    }
}
