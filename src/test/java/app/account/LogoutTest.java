package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.network.Person;
import app.network.StandInSession;
import app.persistence.ReaderUtils;

import com.bellador.app.R;
import com.bellador.app.model.api.base.ExceptionWithResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.main_content.MainTabs;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/**
 * Log out and forced log-out. The settings screen's log-out row, tapped, logs the member out
 * (SessionActions.logout): ExpiredSessionLogout, on the main scope, ends the audiobook session, then the session's
 * user is cleared and the sign-in screen opens on a new task, which ends the main screen and its floating button's turns. A request the server refuses with 401 (a session ended
 * elsewhere) goes through ReaderUtils' error handling, which logs out the same way with the "session expired" toast. The member's session is the one UserSessionManager keeps in memory: its copy in the
 * secure preferences is written behind the native secrets gate, which stays shut.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static void assertLoggedOutToTheSignInScreen(Activity activity) {
        assertNull(UserSessionManager.instance.currentUser);
        assertNull(UserSessionManager.instance.loadUser());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                login.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void theSettingsLogOutRowEndsTheSession() throws Exception {
        session.signIn("leaving@example.org");
        // The main screen under the settings, its floating button turning every 4 s (the seeded contest and book fair).
        MainTabs main = new MainTabs(0);
        StandInSession.until(() -> main.main.get().floatingButton != null);
        NewSettingsActivity settings = Robolectric.buildActivity(NewSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSettingsActivity.class)).setup().get();
        LinearLayout row = settings.getBinding().languageLayout;
        assertEquals(settings.getString(R.string.logout), Person.read((TextView) row.getChildAt(0)));
        // The person taps once the screens have loaded: the main screen's audiobook sync (AudioAldaRelTask, on IO) reads the
        // signed-in user and saves it back, and running while the tap clears the user it would put the user back.
        StandInSession.settle();
        Person.tap(row);
        assertLoggedOutToTheSignInScreen(settings);
        // The new task clears the main screen; the clock runs past its button's next turn.
        main.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void aSessionTheServerRefusesIsLoggedOutWithItsToast() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        FragmentActivity activity = controller.get();
        activity.setTheme(R.style.Material);
        controller.setup();
        // The session ends on the server (signed out elsewhere): the next member request is refused.
        session.signIn("leaving@example.org");
        assertTrue(session.api.signOut(Collections.emptyMap()).execute().isSuccessful());
        Response<?> refused = session.api.getNotifications().execute();
        assertEquals(401, refused.code());
        ShadowToast.reset();
        ReaderUtils.showErrorToast(activity, new ExceptionWithResponse(refused));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(UserSessionManager.instance.currentUser);
        assertEquals(activity.getString(R.string.error_session_expired), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
