/*
 * Binds the sign-in welcome screen and routes taps on three views to AuthViewModel methods. The
 * constructor stores the views from mapBindings and creates one ClickCallback per view, each with
 * its own id. invalidateAll() then schedules the pass in which executeBindings() attaches them.
 * onCallback() picks the action by id, reading the bound viewModel at tap time, and ignores the
 * tap while no viewModel is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorButton;
import com.bellador.app.ui.custom_view.bellador.bellador.BelladorCircularImageView;
import com.bellador.app.ui.custom_view.headers.RegistrationWelcomeHeader;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import app.profile2.AuthViewModel;

public final class SignInWelcomeBinding extends RegistrationWelcomeBindingBase implements ClickListener {

    /**
     * Slots 4 to 14 come from these ids. Slots 0 to 3 are cast in the constructor without an id:
     * slot 0 is the NestedScrollView, and slots 1 to 3 hold the button and the two circular images
     * that get listeners.
     */
    public static final SparseIntArray VIEW_INDEXES;

    public final ClickCallback secondaryButtonClick;

    public final ClickCallback logoImageClick;

    public final ClickCallback avatarImageClick;

    public long dirtyFlags;

    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.container, 4);
        VIEW_INDEXES.put(R.id.registrationWelcomeLayout, 5);
        VIEW_INDEXES.put(R.id.view3, 6);
        VIEW_INDEXES.put(R.id.continueWithText, 7);
        VIEW_INDEXES.put(R.id.guideline8, 8);
        VIEW_INDEXES.put(R.id.fastLoginContainer, 9);
        VIEW_INDEXES.put(R.id.continueWithEmailButton, 10);
        VIEW_INDEXES.put(R.id.signInText, 11);
        VIEW_INDEXES.put(R.id.constraintLayout2, 12);
        VIEW_INDEXES.put(R.id.termsAndConditionsText, 13);
        VIEW_INDEXES.put(R.id.contactUsText, 14);
    }

    public SignInWelcomeBinding(View view) {
        this(view, mapBindings(view, 15, null, VIEW_INDEXES));
    }

    private SignInWelcomeBinding(View view, Object[] bindings) {
        super(null, view, (NestedScrollView) bindings[0], (TextView) bindings[14], (BelladorButton) bindings[10], (BelladorCircularImageView) bindings[2], (RegistrationWelcomeHeader) bindings[5], (TextView) bindings[11], (BelladorButton) bindings[1], (TextView) bindings[13], (BelladorCircularImageView) bindings[3]);
        // All bits are set, which includes bit 2, so the first executeBindings() pass attaches the listeners.
        this.dirtyFlags = -1;
        this.scrollView.setTag(null);
        this.logoImage.setTag(null);
        this.secondaryButton.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(view);
        // Ids by view: 1 for secondaryButton, 2 for logoImage, 3 for avatarImage, matching the
        // branches in onCallback().
        secondaryButtonClick = new ClickCallback(this, 1, 0);
        logoImageClick = new ClickCallback(this, 2, 0);
        avatarImageClick = new ClickCallback(this, 3, 0);
        // Replaces the -1 with 2 and requests a rebind. hasPendingBindings() then reports true
        // until the first executeBindings() pass clears the flags.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are read and cleared under the lock. A concurrent invalidateAll() is then either handled in
        // this pass or left for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 is ever set here, by the constructor or by invalidateAll(). The listeners are attached
        // only when that bit is set.
        if ((flags & 2) != 0) {
            this.logoImage.setOnClickListener(logoImageClick);
            this.secondaryButton.setOnClickListener(secondaryButtonClick);
            this.avatarImage.setOnClickListener(avatarImageClick);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Taken under the same lock as the writes, so a flag word being cleared by
        // executeBindings() is never read halfway.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The rebind is requested outside the lock, once the flag is already set.
        requestRebind();
    }

    @Override
    public final void onCallback(int callbackId) {
        if (callbackId == 1) {
            AuthViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                // The feature check runs on every tap, so a change in isFeatureEnabled() applies
                // from the next tap without any rebind.
                if (viewModel.isFeatureEnabled()) {
                    viewModel.signInWithGoogle();
                } else {
                    viewModel.launchSignIn();
                }
            }
        } else if (callbackId == 2) {
            // Ids 2 and 3 each call one AuthViewModel method with no further checks beyond the
            // null test.
            AuthViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.signUpWithFacebook();
            }
        } else if (callbackId == 3) {
            AuthViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.signInWithProvider();
            }
        }
    }

}
