/*
 * Shows a book's description and its category breadcrumbs. setDetails() switches between the
 * description text and an empty-state block with a fixed message. It then writes one line per
 * category, either as "parent > title" or as the title alone. onFinishInflate() fills the view
 * fields and must run before setDetails().
 */
package com.bellador.app.ui.custom_view.bellador.book;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellador.app.R;
import com.bellador.app.model.api.response.book.extra.BookCategory;

import java.util.ArrayList;
import java.util.Iterator;

public class AboutBookItemView extends FrameLayout {

    @BindView(R.id.book_description)
    TextView aboutView;

    @BindView(R.id.book_about_breadcrumbs)
    TextView breadcrumbsView;

    @BindView(R.id.book_about_empty_text)
    TextView emptyText;

    @BindView(R.id.layout_empty_book_aboutaa)
    View emptyView;

    public AboutBookItemView(Context context) {
        super(context);
    }

    public AboutBookItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutBookItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setDetails(String description, ArrayList<BookCategory> categories) {
        // isEmpty is true for both null and "", so either one shows the empty state.
        if (TextUtils.isEmpty(description)) {
            aboutView.setVisibility(GONE);
            emptyView.setVisibility(VISIBLE);
            emptyText.setText(R.string.no_book_description_available);

        } else {
            emptyView.setVisibility(GONE);
            aboutView.setVisibility(VISIBLE);
            aboutView.setText(description);
        }


        // A null or empty list leaves breadcrumbsView untouched, so text from an earlier call
        // stays.
        if (categories != null && !categories.isEmpty()) {
            // Clears earlier breadcrumbs before anything is appended.
            breadcrumbsView.setText("", TextView.BufferType.SPANNABLE);
            Iterator itr = categories.iterator();
            // i is the 1-based position of the current category and is used to skip the newline
            // after the last one.
            int i = 1;
            while (itr.hasNext()) {
                BookCategory c = (BookCategory) itr.next();
                // A category with no parent title shows only its own title.
                if (!TextUtils.isEmpty(c.getParentTitle())) {
                    breadcrumbsView.append(c.getParentTitle());
                    breadcrumbsView.append(" > ");
                }
                breadcrumbsView.append(c.getTitle());

                // Categories (Fiction, Novels) and (no parent, Poetry) give "Fiction > Novels", a
                // newline, then "Poetry". At i = 2 the size is not above i, so no newline follows
                // the last line.
                if (categories.size() > i) {
                    breadcrumbsView.append("\n");
                }
                i++;
            }
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, this);
    }
}
