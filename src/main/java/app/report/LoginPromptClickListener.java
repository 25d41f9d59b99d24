/*
 * Handles the confirm click of a login prompt: the dialog is closed first, then the login screen
 * opens through the NavController when one was given. Otherwise it opens through a transaction on
 * the activity's support fragment manager. Both the controller and the activity may be null; with
 * neither, the click only dismisses the dialog.
 */
package app.report;

import android.content.DialogInterface;

import androidx.fragment.app.a_2;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import social.SocialAuthModule;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment;

import androidx.navigation.NavController;


public final class LoginPromptClickListener implements DialogInterface.OnClickListener {
    public final NavController $navController;
    public final SocialAuthModule $host;
    public final FragmentActivity $activity;

    public LoginPromptClickListener(NavController navController, SocialAuthModule host, FragmentActivity activity) {
        this.$navController = navController;
        this.$host = host;
        this.$activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Throws if the host given to the constructor was null, before the dialog is dismissed.
        Intrinsics.checkNotNullParameter(this.$host, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        NavController navController = this.$navController;
        if (navController != null) {
            // Any existing loginFragment is popped inclusively so only one copy stays, a fresh one
            // is opened, then createAccountFragment is dropped so Back does not return to it.
            navController.popBackStack(R.id.loginFragment, true);
            navController.navigate(R.id.loginFragment, null, null);
            navController.popBackStack(R.id.createAccountFragment, true);
        } else {
            FragmentActivity fragmentActivity = this.$activity;
            if (fragmentActivity != null) {
                FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    // Without navigation, the login screen goes into the container through a fragment transaction
                    a_2 transaction = new a_2(fragmentManager);
                    // Each click builds a new LoginFragment aimed at R.id.container, with the
                    // intro slide animations.
                    transaction.f(R.id.container, new LoginFragment(), null);
                    transaction.setCustomAnimations(R.animator.intro_slide_in, R.animator.intro_slide_out, 0, 0);
                    transaction.d(null);
                    transaction.j(true);
                }
            }
        }
    }
}
