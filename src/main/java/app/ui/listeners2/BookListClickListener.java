/*
 * On every click, passes the fixed addToList flag to the stored Function1; a null listener makes
 * the click do nothing.
 */
package app.ui.listeners2;

import android.view.View;

import app.books.library.ToggleLambda;

import kotlin.jvm.functions.Function1;

public final class BookListClickListener implements View.OnClickListener {
    public final Function1 listener;
    public final boolean addToList;

    /**
     * ToggleLambda is stored as a plain Function1, so invoke receives the flag boxed as a Boolean.
     */
    public BookListClickListener(ToggleLambda listener, boolean addToList) {
        this.listener = listener;
        this.addToList = addToList;
    }

    @Override
    public final void onClick(View view) {
        Function1 listener = this.listener;
        if (listener != null) {
            listener.invoke(this.addToList);
        }
    }
}
