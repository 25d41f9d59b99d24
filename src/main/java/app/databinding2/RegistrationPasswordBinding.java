/*
 * Binds a password registration step rooted in a NestedScrollView, with a strong-password hint,
 * password and verify-password fields, a continue button and terms text. No variables or listeners
 * are bound, so the constructor's invalidateAll() and each executeBindings() only set and clear
 * mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;

public final class RegistrationPasswordBinding extends RegistrationFieldsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public RegistrationPasswordBinding(final View view) {
        // Six slots: the root at 0 and, from sViewsWithIds, addStrongPassword at 1,
        // passwordContainer at 2, verifyPasswordContainer at 3, continueButton at 4 and
        // termsAndConditionsText at 5.
        this(view, mapBindings(view, 6, null, RegistrationPasswordBinding.sViewsWithIds));
    }
    
    private RegistrationPasswordBinding(final View view, final Object[] array) {
        // The super constructor gets the button (slot 4), the password field (2), the terms text
        // (5) and the verify field (3); slot 1 stays a local.
        super(null, view, (BelladorButton)array[4], (RegistrationEditTextView)array[2], (TextView)array[5], (RegistrationEditTextView)array[3]);
        this.mDirtyFlags = -1L;
        final TextView textView = (TextView)array[1];
        ((NestedScrollView)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings() clears the flag that the constructor or invalidateAll()
            // set.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings() true until executeBindings() runs. executeBindings() clears the value without
            // reading it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.addStrongPassword, 1);
        RegistrationPasswordBinding.sViewsWithIds.put(R.id.passwordContainer, 2);
        RegistrationPasswordBinding.sViewsWithIds.put(R.id.verifyPasswordContainer, 3);
        RegistrationPasswordBinding.sViewsWithIds.put(R.id.continueButton, 4);
        RegistrationPasswordBinding.sViewsWithIds.put(R.id.termsAndConditionsText, 5);
    }
}
