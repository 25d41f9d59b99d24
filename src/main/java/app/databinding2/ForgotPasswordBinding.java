/*
 * Binds a forgot-password layout. The constructor maps the inflated root into six slots by the ids
 * in sViewsWithIds. It passes the welcome header, email field, reset button and the
 * did-not-receive text to RegistrationWelcomeBinding, clears the root's tag, records this binding
 * on the root and marks it dirty. executeBindings binds no values and only clears mDirtyFlags, so
 * hasPendingBindings turns false after one pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;

/**
 * Extends RegistrationWelcomeBinding, not FragmentCreateAccountBinding.
 */
public final class ForgotPasswordBinding extends RegistrationWelcomeBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.forgotPasswordWelcomeLayout, 1);
        sViewsWithIds.put(R.id.addYourEmailText, 2);
        sViewsWithIds.put(R.id.emailContainer, 3);
        sViewsWithIds.put(R.id.resetPasswordButton, 4);
        sViewsWithIds.put(R.id.didNotReceiveResetText, 5);
    }

    /**
     * -1L sets every bit; the constructor's invalidateAll() call replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ForgotPasswordBinding(View root) {
        // Six slots: the root in slot 0 plus the five ids put in the static block.
        this(root, mapBindings(root, 6, null, sViewsWithIds));
    }

    private ForgotPasswordBinding(View root, final Object[] bindings) {
        // Arguments follow the superclass order, not slot order: 5 (didNotReceiveResetText), 3
        // (emailContainer), 1 (forgotPasswordWelcomeLayout), 4 (resetPasswordButton).
        super(null, root
                , (TextView) bindings[5]
                , (RegistrationEditTextView) bindings[3]
                , (RegistrationWelcomeHeader) bindings[1]
                , (BelladorButton) bindings[4]
        );
        ((NestedScrollView) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing else runs here, so the pass that requestRebind() schedules only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
