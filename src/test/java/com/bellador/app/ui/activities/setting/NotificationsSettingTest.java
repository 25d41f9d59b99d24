package com.bellador.app.ui.activities.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.ApiService;
import app.network.StandInSession;

import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.api.request.auth.login.LoginEmailRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J38, settings: the "receive notifications" switch (option 0 of NewSettingsActivity) sends enableNotifications or
 * disableNotifications with an empty token, and the member's sample profile then carries the new state. The screen
 * itself reads the stored member while it is built (NewSettingsActivity.onCreate, UserSessionManager.loadUser), which
 * stops at the native secrets gate here, so the requests go through ApiService behind the signing interceptor.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsSettingTest {
    @Rule
    public final StandInSession session = new StandInSession();

    @Test
    public void notificationsSwitchTurnsTheMembersPushOnAndOff() throws Exception {
        assertEquals(401, session.api.disableNotifications("").execute().code());
        session.api.signUp(new SignupRequestModel(null, "settings@example.org", null, "secret1", null, null, "reader", null)).execute();
        session.token = session.api.loginWithEmail(new LoginEmailRequest("settings@example.org", "secret1")).execute().body().getToken();
        assertFalse(session.api.getSampleProfile().execute().body().getEnablePushNotifications());

        assertTrue(session.api.enableNotifications("").execute().isSuccessful());
        assertTrue(session.api.getSampleProfile().execute().body().getEnablePushNotifications());

        assertTrue(session.api.disableNotifications("").execute().isSuccessful());
        assertFalse(session.api.getSampleProfile().execute().body().getEnablePushNotifications());
        assertEquals("settings@example.org", session.api.getSampleProfile().execute().body().getEmail());
    }
}
