/*
 * Holder for a titled horizontal row of books in a category list. The constructor binds the row
 * layout and attaches a nested list with its own book adapter, a fixed size and item spacing. bind
 * fills the two text views, sets a click action on the second container and replaces the adapter's
 * data with the category's books.
 */
package app.banner;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener;
import androidx.databinding.ViewDataBinding;
import app.databinding2.PackageListBinding;
import app.library.adapter2.MainPageBookAdapter;
import app.text2.ItemSpacing;
import kotlin.jvm.internal.Intrinsics;
import com.bellador.app.R;
import com.bellador.app.model.api.response.book_repo.MainPageBookResponse;
import com.bellador.app.model.common.ItemOfAllBooksList;

import java.util.ArrayList;

public final class BookListViewHolder extends RecyclerView.ViewHolder {

    public final boolean showAll;
    public final FragmentActivity activity;
    public final MainPageBookAdapter adapter;
    public final PackageListBinding binding;
    public static final int viewType = 0;

    public BookListViewHolder(View view, FragmentActivity activity, boolean showAll) {
        super(view);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.showAll = showAll;
        this.adapter = new MainPageBookAdapter(activity);
        // The nested adapter is created once per holder and reused on every bind.
        PackageListBinding binding = (PackageListBinding) ViewDataBinding.bind(view, R.layout.item_in_all_books_view, null);
        this.binding = binding;
        this.binding.list.setAdapter(this.adapter);
        RecyclerView list = this.binding.list;
        list.setHasFixedSize(true);
        list.addItemDecoration(new ItemSpacing(9, false));
    }

    public final void bind(ItemOfAllBooksList list) {
        PackageListBinding bi = this.binding;
        bi.subtitleText.setText(list.getCategoryName());
        bi.titleText.setText(list.getCategoryDesc());
        // The listener captures this holder and the category being bound, so each bind installs a
        // new one.
        ActionClickListener listener = new ActionClickListener(2, this, list);
        bi.secondContainer.setOnClickListener(listener);
        ArrayList<MainPageBookResponse> hlist = list.getHlist();
        MainPageBookAdapter adapter = this.adapter;
        ArrayList<MainPageBookResponse> tmp = adapter.mDataList;
        // Clearing first keeps a recycled holder from showing books of its previous category; a
        // null book list leaves the row empty.
        tmp.clear();
        if (hlist != null) {
            tmp.addAll(hlist);
        }
        // The showAll flag fixed at construction selects the adapter's layout and is applied
        // before the refresh.
        adapter.useNewLayout = this.showAll;
        adapter.notifyDataSetChanged();
    }
}
