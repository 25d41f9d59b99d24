package app.basefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.BlockInfo;
import app.account.OnboardingBlocks;
import app.account.UserSessionManager;
import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.fragments.auth.presentation.signup.SignupFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.internal.f_2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Guest session and guest wall. The sign-up screen's "skip" restores the device's anonymous Firebase session
 * (the sign-in service's stand-in is given one): the app authenticates it anonymously, stores the guest and opens the
 * tabs. A guest's gated action (f_2.w, which the like, follow and subscribe actions ask) shows the sign-in dialog
 * with both its buttons; "log in" signs the guest out to the sign-in screens, "dismiss" only closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestSessionTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void noFirebaseSession() {
        FirebaseAuth.getInstance().f = null;
    }

    private static FirebaseUser anonymousFirebaseUser() {
        return new FirebaseUser() {
            @Override
            public String getUid() {
                return "firebase-guest-7";
            }

            @Override
            public boolean isAnonymous() {
                return true;
            }

            @Override
            public String getAppName() {
                return "[DEFAULT]";
            }
        };
    }

    /** The skipped sign-up: the guest stored, the tabs opened. */
    private AppUser skipAsGuest() {
        FirebaseAuth.getInstance().f = anonymousFirebaseUser();
        LoginActivity activity = LoginScreens.launch().get();
        Person.tap(activity.findViewById(R.id.signupButton));
        SignupFragment signup = (SignupFragment) LoginScreens.shown(activity);
        Person.tap(signup.getBi().welcomeHeader.skipButton);
        assertEquals(MainTabbedActivity.class.getName(), LoginScreens.nextScreen(activity));
        return UserSessionManager.instance.loadUser();
    }

    /** A screen of the app's theme. */
    private static FragmentActivity screen() {
        org.robolectric.android.controller.ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Material);
        return controller.setup().get();
    }

    /** A gated action of the guest on a screen: the wall's dialog, laid out. */
    private static AnonymousBlockDialog wall(FragmentActivity screen) {
        BlockInfo like = (BlockInfo) OnboardingBlocks.blocks.get(7);
        assertTrue(f_2.w(like.id, false, screen, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        AnonymousBlockDialog dialog = (AnonymousBlockDialog) screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("add_like", dialog.stepName);
        return dialog;
    }

    @Test
    public void aGuestIsStoredAndTheWallsLogInSignsItOut() {
        AppUser guest = skipAsGuest();
        assertTrue(guest.isAnonymous);
        assertNotNull(guest.getToken());

        FragmentActivity screen = screen();
        AnonymousBlockDialog dialog = wall(screen);
        TextView logIn = dialog.getBinding().labelText, dismiss = dialog.getBinding().valueText;
        assertEquals(screen.getString(R.string.login_to_your_account), Person.read(logIn));
        assertEquals(screen.getString(R.string.dismiss), Person.read(dismiss));
        Person.tap(dismiss);
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
        assertNotNull(UserSessionManager.instance.currentUser);

        Person.tap(wall(screen).getBinding().labelText);
        StandInSession.until(() -> UserSessionManager.instance.currentUser == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMembersActionPassesTheWall() throws Exception {
        session.signIn("samir@example.org");
        BlockInfo like = (BlockInfo) OnboardingBlocks.blocks.get(7);
        FragmentActivity screen = screen();
        assertTrue(!f_2.w(like.id, false, screen, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screen.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }
}
