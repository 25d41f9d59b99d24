/*
 * Abstract holder for a bar layout's two buttons, input field, results list and container, plus a
 * ReaderSelectionNoteFragment presenter. Every view field is final and set once in the
 * constructor; this class binds nothing to them.
 */
package app.reader.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.fragments.ReaderSelectionNoteFragment;

public abstract class SearchBarBaseBinding extends ViewDataBinding {

    public final Button firstButton;
    public final EditText inputText;
    public final RecyclerView resultsList;
    public final Button secondButton;
    public final ConstraintLayout container;

    /**
     * Stays null until it is assigned from outside.
     */
    public ReaderSelectionNoteFragment presenter;

    /**
     * Declares 0 observed fields to ViewDataBinding, so no field change here triggers a rebind.
     */
    public SearchBarBaseBinding(Object _bindingContext, View _root, Button firstButton, EditText inputText, RecyclerView resultsList, Button secondButton, ConstraintLayout container) {
        super(_bindingContext, _root, 0);
        this.firstButton = firstButton;
        this.inputText = inputText;
        this.resultsList = resultsList;
        this.secondButton = secondButton;
        this.container = container;
    }

}
