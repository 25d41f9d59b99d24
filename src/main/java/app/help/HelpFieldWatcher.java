/*
 * Re-checks the help form whenever one of its two text fields changes. It clears that field's
 * error or hint and calls updateSubmitButton on the fragment. Only afterTextChanged acts; the
 * other two TextWatcher callbacks are empty.
 */
package app.help;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import app.databinding2.FormScreenBinding;

import kotlin.jvm.internal.Intrinsics;

// Kind 0 watches the issue description, any other kind the contact field.
public final class HelpFieldWatcher implements TextWatcher {
    public final int kind;
    public final HelpFormFragment fragment;

    public HelpFieldWatcher(HelpFormFragment helpFormFragment, int kind) {
        this.kind = kind;
        this.fragment = helpFormFragment;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int kind = this.kind;
        HelpFormFragment helpFormFragment = this.fragment;
        switch (kind) {
            case 0:
                {
                    FormScreenBinding formScreenBinding = helpFormFragment.binding;
                    Intrinsics.checkNotNull(formScreenBinding);
                    // Turning the error off on inputLayout removes any error shown under the
                    // description as soon as the user edits it.
                    formScreenBinding.inputLayout.setErrorEnabled(false);
                    helpFormFragment.updateSubmitButton();
                    return;
                }
            default:
                {
                    FormScreenBinding formScreenBinding = helpFormFragment.binding;
                    Intrinsics.checkNotNull(formScreenBinding);
                    // GONE hides the hint and also frees its layout space, and nothing in this
                    // watcher shows it again.
                    formScreenBinding.hintText.setVisibility(View.GONE);
                    helpFormFragment.updateSubmitButton();
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
