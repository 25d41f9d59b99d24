package app.ui.listeners2;

import android.view.View;

import app.books.library.ToggleLambda;

import dx.c_2;

public final class BookListClickListener implements View.OnClickListener {
    public final c_2 listener;
    public final boolean addToList;

    public BookListClickListener(ToggleLambda listener, boolean addToList) {
        this.listener = listener;
        this.addToList = addToList;
    }

    @Override
    public final void onClick(View view) {
        c_2 listener = this.listener;
        // A null listener makes the click a no-op. Otherwise the addToList flag fixed at
        // construction is passed on.
        if (listener != null) {
            listener.invoke(this.addToList);
        }
    }
}
