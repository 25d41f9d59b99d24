/*
 * Binds the holder's more-link, category name text and horizontal book list from the item view,
 * failing early if any view is missing. A debounced click on the more-link opens SeeMoreBookList
 * with the bound item's category id as the "LIST_ID" extra. unbind clears the bindings and the
 * listener and may run only once.
 */
package com.bellador.app.ui.view_holder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.common.ItemOfAllBooksList;
import com.bellador.app.ui.activities.other.SeeMoreBookList;

import butterknife.internal.DebouncingOnClickListener;
import unnamed.NullChecks;
import butterknife.internal.Utils;

public final class BookCategoryHolder_ViewBinding implements Unbinder {
    public BookCategoryHolder target;

    public View getMoreView;

    @UiThread
    public BookCategoryHolder_ViewBinding(final BookCategoryHolder target, View source) {
        this.target = target;

        View view;
        // The description strings only feed ButterKnife's error message, which is thrown when the
        // id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.getMore, "field 'getMore' and method 'OnClick'");
        target.getMore = Utils.castView(view, R.id.getMore, "field 'getMore'", TextView.class);
        getMoreView = view;
        // The listener reads target.allBooksList at click time, so a recycled holder opens
        // whichever category it currently shows; target.activity must be set before a click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getClass();
                NullChecks.checkNotNullParameter(p0, "view");
                Intent intent = new Intent(p0.getContext(), SeeMoreBookList.class);
                ItemOfAllBooksList listItem = target.allBooksList;
                NullChecks.checkNotNull(listItem);
                Double categoryId = listItem.getCategoryId();
                NullChecks.checkNotNullExpressionValue(categoryId, "listItem!!.categoryId");
                // The boxed Double is unboxed here, so the receiving screen must read "LIST_ID" as
                // a double extra.
                intent.putExtra("LIST_ID", categoryId.doubleValue());
                target.activity.startActivity(intent);
            }
        });
        target.categoryName = Utils.castView(Utils.findRequiredView(source, R.id.categoryName, "field 'categoryName'"), R.id.categoryName, "field 'categoryName'", TextView.class);
        target.horizontalList = Utils.castView(Utils.findRequiredView(source, R.id.booksHorizontalList, "field 'horizontalList'"), R.id.booksHorizontalList, "field 'horizontalList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BookCategoryHolder target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.getMore = null;
        target.categoryName = null;
        target.horizontalList = null;

        // Removing the listener drops the anonymous class's captured reference to the holder.
        getMoreView.setOnClickListener(null);
        getMoreView = null;
    }
}
