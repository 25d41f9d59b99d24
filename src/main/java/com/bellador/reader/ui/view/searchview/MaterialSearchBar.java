/*
 * Wraps one single-line EditText that fills the bar's width, and sets the keyboard's action key to
 * search. When that key is pressed and a listener is set, the field's current text goes to
 * onSearchConfirmed and the key press is consumed. Any other action, or a missing listener, falls
 * through to the default editor handling. The remaining methods read, set or watch that same
 * field's text.
 */
package com.bellador.reader.ui.view.searchview;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A search field: one single-line text input; the keyboard's search key confirms the typed text
 * to the search action listener.
 */
public class MaterialSearchBar extends FrameLayout {
    /** Told of a confirmed search and of the bar's buttons. */
    public interface SearchActionListener {
        void onSearchConfirmed(CharSequence text);

        void onButtonClicked(int buttonCode);
    }

    public final EditText searchEditText;
    private SearchActionListener searchActionListener;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEditText = new EditText(context);
        searchEditText.setSingleLine(true);
        searchEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEditText.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchActionListener != null) {
                // Passes the field's live Editable rather than a string, so later edits show
                // through it; a listener that keeps the text should call toString on it.
                searchActionListener.onSearchConfirmed(searchEditText.getText());
                return true;
            }
            return false;
        });
        addView(searchEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    public String getText() {
        return searchEditText.getText().toString();
    }

    public void setText(String text) {
        searchEditText.setText(text);
    }

    public void addTextChangeListener(TextWatcher watcher) {
        searchEditText.addTextChangedListener(watcher);
    }

    /**
     * Replaces any earlier listener; passing null turns confirmation off and leaves the search key
     * to the default handling.
     */
    public void setOnSearchActionListener(SearchActionListener listener) {
        this.searchActionListener = listener;
    }
}
