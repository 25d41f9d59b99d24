/*
 * TextWatcher shared by two screens, with the behaviour chosen by which constructor is used. The
 * RegistrationEditTextView constructor sets mode 0: after every change it hides that field's error
 * and calls an optional listener. The SearchFragment constructor sets mode 1: on every text change
 * it runs a search with the current text and the given ReaderResource. The target and listener
 * fields are untyped and cast according to mode, and each constructor assigns a matching pair.
 */
package app.ui.util;

import android.text.Editable;
import android.text.TextWatcher;

import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.search.SearchFragment;
import app.reader.layout.ReaderResource;

public final class RegistrationTextWatcher implements TextWatcher {
    /**
     * 0 for the registration field, 1 for search; no other value is ever assigned.
     */
    public final int mode;
    /**
     * A RegistrationEditTextView in mode 0 and a SearchFragment in mode 1; casting it under the
     * other mode would throw ClassCastException.
     */
    public final Object target;
    /**
     * A Function0 that may be null in mode 0, or a ReaderResource in mode 1.
     */
    public final Object listener;

    public RegistrationTextWatcher(RegistrationEditTextView editTextView, Function0 listener) {
        mode = 0;
        target = editTextView;
        this.listener = listener;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                ((RegistrationEditTextView) target).hideError();
                Function0 listener = (Function0) this.listener;
                // The constructor does not require a listener, so a null one just skips the
                // notification.
                if (listener != null) {
                    listener.invoke();
                }
                break;
            default:
                // In mode 1, afterTextChanged and beforeTextChanged only null-check their
                // arguments; the search itself runs in onTextChanged.
                handleEditable(editable);
                break;
        }
    }

    public void handleEditable(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (mode) {
            case 0:
                break;
            default:
                handleBeforeChange(charSequence, start, count, after);
                break;
        }
    }

    public void handleBeforeChange(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (mode) {
            case 0:
                break;
            default:
                Intrinsics.checkNotNullParameter(charSequence, "charSequence");
                ((SearchFragment) target).getSearchViewModel().search(charSequence.toString(), true, (ReaderResource) listener);
                break;
        }
    }

    public RegistrationTextWatcher(SearchFragment searchFragment, ReaderResource readerResource) {
        this.mode = 1;
        this.target = searchFragment;
        this.listener = readerResource;
    }
}
