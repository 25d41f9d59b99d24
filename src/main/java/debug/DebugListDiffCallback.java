/*
 * Tells DiffUtil how the list in a MultiTypeAdapter's items field (the old side) differs from a
 * new list, with type 0 for analytics entries and any other value for network entries. The old
 * side is read live from the adapter, so the diff is only meaningful while that field still holds
 * the previous list.
 */
package debug;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.content.adapter.MultiTypeAdapter;
import runtime.Intrinsics;

public final class DebugListDiffCallback extends DiffUtil.Callback {
    public final int type;
    public final RecyclerView.Adapter source;
    public final List items;

    public DebugListDiffCallback(RecyclerView.Adapter source, ArrayList items, int type) {
        this.type = type;
        this.source = source;
        this.items = items;
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        int type = this.type;
        List items = this.items;
        RecyclerView.Adapter source = this.source;
        switch (type) {
            case 0:
                // Contents match when the entries are equal. AnalyticsLogItem compares the wrapped
                // objects, while NetworkLogItem defines no equals of its own.
                return Intrinsics.areEqual(((MultiTypeAdapter) source).items.get(oldItemPosition), items.get(newItemPosition));
            default:
                return Intrinsics.areEqual(((MultiTypeAdapter) source).items.get(oldItemPosition), items.get(newItemPosition));
        }
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        int type = this.type;
        List items = this.items;
        RecyclerView.Adapter source = this.source;
        switch (type) {
            case 0:
                // Analytics identity is the per-wrapper UUID, so two wrappers of equal objects
                // count as different items.
                return Intrinsics.areEqual(((AnalyticsLogItem) ((MultiTypeAdapter) source).items.get(oldItemPosition)).uuid, ((AnalyticsLogItem) items.get(newItemPosition)).uuid);
            default:
                // Network identity is the request start time alone, so any two requests with the
                // same requestInitiationTime count as one item.
                return ((NetworkLogItem) ((MultiTypeAdapter) source).items.get(oldItemPosition)).request.requestInitiationTime == ((NetworkLogItem) items.get(newItemPosition)).request.requestInitiationTime;
        }
    }

    @Override
    public final int getNewListSize() {
        // Both branches return the new list's size; type only matters in the comparison methods.
        int type = this.type;
        List items = this.items;
        switch (type) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final int getOldListSize() {
        int type = this.type;
        RecyclerView.Adapter source = this.source;
        switch (type) {
            case 0:
                return ((MultiTypeAdapter) source).items.size();
            default:
                return ((MultiTypeAdapter) source).items.size();
        }
    }
}
