/*
 * Base RecyclerView adapter that lists items and can add one footer row after them. Subclasses
 * build and bind item rows through createItem and bindItem and supply onLoadMore. The constructor
 * registers a ListScrollListener for this adapter on the given list. showFooter wraps a footer
 * view once, and onCreateViewHolder hands back that same holder for the footer type.
 */
package app.pagination2;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class LoadMoreAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public FooterViewHolder footer;
    /** Whether a further page is being fetched; the page callbacks clear it when a page arrives. */
    public boolean isLoading;
    /**
     * Footer view type, one below NONE so the two codes differ; all item rows use type 0.
     */
    private final static int LOADER_VIEW = 2147483646;
    private final static int NONE = Integer.MAX_VALUE;

    public abstract void onLoadMore();

    public abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    public abstract RecyclerView.ViewHolder createItem(ViewGroup parent, int viewType);

    /**
     * Sets the complete list of items (replaces all).
     */
    public final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Appends the items one at a time and notifies each new last index; for example, 3 existing
     * items plus 2 new ones notifies 3 and then 4. Nothing is added while items is null.
     */
    public final void addItems(ArrayList items) {
        for (Object item : items) {
            try {
                if (this.items != null) {
                    ArrayList arrayList = this.items;
                    arrayList.add(item);
                    notifyItemInserted(this.items.size() - 1);
                }
            } catch (OutOfMemoryError e) {
            }
        }
    }

    public final void showFooter(View footerView) {
        FooterViewHolder holder = this.footer;
        // A new holder and a full redraw happen only when there is no holder yet or the view
        // differs; passing the same view again does nothing.
        if (holder == null || footerView != holder.itemView) {
            this.footer = new FooterViewHolder(footerView, 0);
            notifyDataSetChanged();
        }
    }

    public final void hideFooter() {
        RecyclerView.ViewHolder holder = this.footer;
        if (holder != null) {
            // The row still counts in getItemCount; it is only hidden and given zero height.
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.getLayoutParams().height = 0;
        }
    }

    public final boolean isFooterPosition(int position) {
        if (this.footer == null) {
            return false;
        }
        ArrayList arrayList = this.items;
        // Null items count as zero, so with a footer and no items, position 0 is the footer.
        return position == (arrayList != null ? arrayList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return LOADER_VIEW;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;

        if (this.items != null) {
            count = this.items.size();
        }

        return this.footer != null ? count + 1 : count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooterPosition(position)) {
            bindItem(holder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NONE)
            return null;
        else if (viewType == LOADER_VIEW)
            return this.footer;
        else
            return this.createItem(parent, viewType);
    }

    public LoadMoreAdapter(RecyclerView recyclerView) {

        recyclerView.addOnScrollListener(new ListScrollListener(LoadMoreAdapter.this, 1));
    }

}
