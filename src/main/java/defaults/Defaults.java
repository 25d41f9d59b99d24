package defaults;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Defaults {
    /**
     * Shared read-only empty list. Adding to it throws UnsupportedOperationException.
     */
    public static List emptyList = CollectionsKt.emptyList();
}
