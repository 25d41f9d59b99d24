/*
 * Wraps one logged analytics object for the debug list, adding a random UUID and a mutable flag
 * for whether its row is shown in full. Equality and hash follow only the wrapped object.
 */
package debug;

import java.util.UUID;

import runtime.Intrinsics;

public final class AnalyticsLogItem {
    public final Object item;
    public final UUID uuid;
    public boolean expanded;

    public AnalyticsLogItem(Object item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        // Each wrapper gets its own id, so the diff callback can tell apart two entries that wrap
        // equal objects.
        uuid = UUID.randomUUID();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AnalyticsLogItem)) {
            return false;
        }
        AnalyticsLogItem other = (AnalyticsLogItem) o;
        if (!Intrinsics.areEqual(item, other.item)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return item.hashCode();
    }

    @Override
    public final String toString() {
        return "AnalyticsDebugLayer(item=" + item + ")";
    }
}
