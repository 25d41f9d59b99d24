/*
 * Shows a list of MainPageBookResponse items in a RecyclerView, inflating one
 * new_main_page_book_item row per item and binding it through MainPageBookViewHolder. The list
 * starts empty and is filled from outside through the public items field; nothing here notifies
 * the adapter of changes.
 */
package ui.reviews;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.viewholder.MainPageBookViewHolder;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;

import inflation.BindingUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MainPageBookAdapter extends RecyclerView.Adapter {
    public final FragmentActivity fragmentManager;
    /**
     * Raw list; every entry must be a MainPageBookResponse or the cast in onBindViewHolder throws
     * ClassCastException.
     */
    public final ArrayList items;

    public MainPageBookAdapter(FragmentActivity fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.items = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is treated as a MainPageBookViewHolder, the only kind onCreateViewHolder
        // creates, and each bind passes true as the second argument.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((MainPageBookViewHolder) holder).bind((MainPageBookResponse) this.items.get(position), true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates with attachToRoot false so RecyclerView attaches the row itself; viewType is
        // ignored because there is a single row layout.
        View view = BindingUtils.inflateChecked(parent, R.layout.new_main_page_book_item, parent, false,
                "from(parent.context)\n   \u2026book_item, parent, false)");
        return new MainPageBookViewHolder(fragmentManager, view);
    }
}
