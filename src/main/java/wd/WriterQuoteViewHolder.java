package wd;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.parcel.ActionSource;

/**
 * Row of a writer's quotes list (layout_book_quote_view); the adapter binds the inner
 * BookQuoteLayoutView with the list's action source kept here.
 */
public final class WriterQuoteViewHolder extends RecyclerView.ViewHolder {
    public ActionSource actionSource;

    public WriterQuoteViewHolder(View itemView) {
        super(itemView);
    }
}
