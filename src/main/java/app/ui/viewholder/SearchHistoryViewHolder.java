/*
 * Replays a saved search into the search screen. applySearchHistory takes the stored term and
 * marks the global bar as filled from history, noting whether the entry has an id. It focuses the
 * bar's edit text, shows the keyboard, writes the term and moves the cursor to the end of the
 * query text. It then passes the screen's root to g_2.Z. searchHistory must be set before the
 * call, and listener must be a SearchContentFragment.
 */
package app.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.ListScreenBinding;
import app.databinding2.PosterItemBinding;
import app.errors.ErrorReporter;
import app.search2.SearchContentFragment;
import app.util.InstrumentUtils;

import com.bellador.app.model.api.response.content.SearchHistory;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bumptech.glide.g_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHistoryViewHolder extends RecyclerView.ViewHolder {
    public SearchListener listener;
    public Function1 onSearch;
    public SearchHistory searchHistory;
    public PosterItemBinding binding;

    public final void applySearchHistory() {
        SearchHistory searchHistory1 = this.searchHistory;
        if (searchHistory1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchHistory");
            throw null;
        }
        // The listener is cast, so any other SearchListener throws ClassCastException, and a null
        // one fails at getClass.
        SearchContentFragment searchContentFragment = (SearchContentFragment) this.listener;
        searchContentFragment.getClass();
        // An id of -1 marks an entry without a stored id, e.g. id 12 gives true and id -1 gives
        // false.
        boolean hasHistoryId = searchHistory1.getId() != -1;
        ListScreenBinding listScreenBinding = searchContentFragment.getBi();
        String searchTerm = searchHistory1.getSearchTerm();
        // A null term becomes empty, which clears the edit text rather than leaving the old query.
        if (searchTerm == null) {
            searchTerm = "";
        }
        GlobalBarView globalBarView = listScreenBinding.globalBar;
        globalBarView.getClass();
        // Both flags are set before setText, so they are already in place while the text is being
        // changed.
        globalBarView.isFromHistory = true;
        globalBarView.hasHistoryId = hasHistoryId;
        View view = globalBarView.searchEditText;
        // Each read of searchEditText is checked separately and throws if the bar has not set it
        // up yet.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
            throw null;
        }
        view.requestFocus();
        Context context = globalBarView.getContext();
        EditText editText = globalBarView.searchEditText;
        if (editText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
            throw null;
        }
        InstrumentUtils.showKeyboard(context, editText);
        TextView textView = globalBarView.searchEditText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
            throw null;
        }
        textView.setText(searchTerm);
        try {
            EditText editText2 = globalBarView.searchEditText;
            if (editText2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchEditText");
                throw null;
            }
            // The cursor goes to the length of getQueryText rather than of the term. If that index
            // is invalid, the exception is reported and the text is kept without moving the
            // cursor.
            editText2.setSelection(globalBarView.getQueryText().length());
        } catch (Exception e) {
            ErrorReporter.reportException(e);
        }
        View view2 = searchContentFragment.getBi().mRoot;
        Intrinsics.checkNotNullExpressionValue(view2, "bi.root");
        g_2.Z(view2);
    }

    public SearchHistoryViewHolder(View view) {
        super(view);
    }
}
