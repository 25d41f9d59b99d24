package app.bind;

import collections.ItemComparator;

/** Defaults shared by the binding lists that TaskDispatcher builds. */
public final class BindingDefaults {
    public static final ItemComparator DEFAULT_COMPARATOR = new ItemComparator();

    private BindingDefaults() {
    }
}
