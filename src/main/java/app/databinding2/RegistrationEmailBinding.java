/*
 * Binds a registration step whose root is a NestedScrollView holding an email field, a phone
 * number field and a continue button, with no variables or listeners. The views are found once in
 * the constructor, which then calls invalidateAll(); each later executeBindings() only clears
 * mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;

public final class RegistrationEmailBinding extends FragmentSecondStepCreatingAccountBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public RegistrationEmailBinding(final View view) {
        // Four slots: the root at 0, emailContainer at 1, phoneNumberContainer at 2 and
        // continueButton at 3.
        this(view, mapBindings(view, 4, null, RegistrationEmailBinding.sViewsWithIds));
    }
    
    private RegistrationEmailBinding(final View view, final Object[] array) {
        // The super constructor takes the button first, then the email field, then the phone
        // number field.
        super(null, view, (BelladorButton)array[3], (RegistrationEditTextView)array[1], (RegistrationEditTextView)array[2]);
        // -1 stays pending until invalidateAll() below replaces it with 1.
        this.mDirtyFlags = -1L;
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
            // Non-zero from construction or invalidateAll() until executeBindings() runs.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The pending value here is 1, unlike bindings with click listeners, which use 2. executeBindings()
            // ignores the value and only clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.emailContainer, 1);
        RegistrationEmailBinding.sViewsWithIds.put(R.id.phoneNumberContainer, 2);
        RegistrationEmailBinding.sViewsWithIds.put(R.id.continueButton, 3);
    }
}
