package app.actions;

import app.payment.viewmodel.EditProfileFragment;

/**
 * An action run on an edit-profile screen once the saved profile has been loaded again. Kind 16
 * closes the screen, as DispatchingCallback's kind 16 does, but only while the screen can still
 * update its views.
 */
public final class FragmentAction implements Runnable {
    public final EditProfileFragment fragment;
    public final int kind;

    public FragmentAction(EditProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 16 && fragment.canUpdateUi()) {
            fragment.hideLoading();
            fragment.popBackStackSafely();
        }
    }
}
