package app.basefragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.account.OnboardingBlocks;
import app.account.UserSessionManager;
import app.account.BlockInfo;
import app.network.StandInSession;
import app.persistence.ReaderUtils;
import app.ui.common.UserProfileHandler;

import com.bellador.app.R;
import com.bellador.app.model.api.response.auth.AnonymousLoginRequest;
import com.bellador.app.model.api.response.profile.SampleProfile;
import com.bellador.app.model.common.AppUser;
import com.google.gson.internal.f_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * J06 guest session and guest wall. A guest signs in anonymously with the device's id; the profile load the main
 * screen makes (getSampleProfile through the retry list into UserProfileHandler) marks the session's user as
 * anonymous, and the guest wall (f_2.w, which the like, follow and subscribe actions ask) then stops a guest's
 * gated action with the sign-in prompt of that step (AnonymousBlockDialog), while a member's goes on. Requests go
 * through ApiService against the backend stand-in behind the signing gate; the session is the one UserSessionManager
 * keeps in memory (its stored copy is behind the native secrets gate).
 */
@RunWith(RobolectricTestRunner.class)
public class GuestSessionTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @After
    public void endSession() {
        UserSessionManager.instance.currentUser = null;
    }

    /** The session the sign-in leaves, then the profile load that fills it in. */
    private AppUser startSession(String signedInToken) throws Exception {
        session.token = signedInToken;
        assertNotNull(session.token);
        Context context = RuntimeEnvironment.getApplication();
        UserSessionManager.instance.saveUser(new AppUser(session.token), context);
        List<SampleProfile> loaded = new ArrayList<>();
        ReaderUtils.enqueueLogRequest(session.api.getSampleProfile(), 7, "get_and_save_profile", new UserProfileHandler(context, session.token,
                new Callback<SampleProfile>() {
                    @Override
                    public void onResponse(Call<SampleProfile> call, Response<SampleProfile> response) {
                        loaded.add(response.body());
                    }

                    @Override
                    public void onFailure(Call<SampleProfile> call, Throwable t) {
                        throw new AssertionError(t);
                    }
                }, false));
        long end = System.currentTimeMillis() + 10_000;
        while (loaded.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, loaded.size());
        return UserSessionManager.instance.loadUser();
    }

    @Test
    public void guestIsStoppedAtTheWallAndAMemberIsNot() throws Exception {
        BlockInfo like = (BlockInfo) OnboardingBlocks.blocks.get(7);
        assertEquals("add_like", like.stepName);

        AppUser guest = startSession(session.api.authenticateAnonymously(new AnonymousLoginRequest("9774d56d682e549c")).execute().body().getToken());
        assertTrue(guest.isAnonymous);
        assertEquals(session.token, guest.getToken());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.Material);
        FragmentActivity activity = controller.setup().get();
        assertTrue(f_2.w(like.id, false, activity, null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("add_like", ((AnonymousBlockDialog) activity.getSupportFragmentManager().findFragmentById(android.R.id.content)).stepName);

        session.logIn("member@example.org");
        AppUser member = startSession(session.token);
        assertFalse(member.isAnonymous);
        assertEquals("member@example.org", member.getEmail());
        assertFalse(f_2.w(like.id, false, null, null, null));
    }
}
