package app.payment.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.account.UserSessionManager;
import app.callback.DispatchingCallback;
import app.ui.settings.SocialConnectionHolder;

import com.bellador.app.R;
import com.bellador.app.model.api.response.setting.SocialConnectionsResponse;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/**
 * J39 edit profile: the draft that SaveProfileCoroutine checks before it sends editProfile. Each
 * missing or malformed field gives the error string its label shows; only a complete draft goes
 * out. (The edit screen itself loads the member's account first, which stops at the native
 * signing gate, and the backend stand-in has no profile-edit endpoint.)
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFormTest {

    @Test
    public void draftIsSentOnlyWhenEveryRequiredFieldIsValid() {
        EditProfileForm draft = new EditProfileForm();
        draft.username = "  ";
        draft.email = "not-an-email";
        assertEquals(new HashSet<>(Arrays.asList(R.string.user_name_not_valid, R.string.error_email_invalid,
                        R.string.error_empty_wrong_phone_help_form, R.string.gender_invalid,
                        R.string.birth_date_invalide, R.string.country_invalid)),
                new HashSet<>(draft.invalidFieldErrors()));

        draft.username = "reader";
        draft.email = "reader@example.org";
        draft.contactCode = "+20";
        draft.contactPhoneNumber = "1001234567";
        draft.gender = 1;
        draft.birthDate = "1990-04-12";
        draft.residentCountryId = 63;
        assertTrue(draft.invalidFieldErrors().isEmpty());

        draft.birthDate = "";
        assertEquals(Arrays.asList(R.string.birth_date_invalide), draft.invalidFieldErrors());
    }

    /** Social links: the screen's own callback turns the member's connections into one row per provider, each showing its state. */
    @Test
    public void socialConnectionsShowARowPerProviderWithItsState() {
        // The rows show the member's picture; the session is a static one, so it is cleared at the end.
        UserSessionManager.instance.saveUser(new AppUser("token"), RuntimeEnvironment.getApplication());
        try {
            EditSocialConnectivityActivity screen = Robolectric.buildActivity(EditSocialConnectivityActivity.class).setup().get();
            SocialConnectionsResponse connections = xr.AliasNaming.gson().fromJson(
                    "{\"IsConnectedToFacebook\":true,\"IsConnectedToTwitter\":false,\"IsGoogleConnected\":false}", SocialConnectionsResponse.class);
            new DispatchingCallback<SocialConnectionsResponse>(screen, 3).onResponse((retrofit2.Call<SocialConnectionsResponse>) null, Response.success(connections));

            RecyclerView list = screen.binding.recyclerView;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            assertEquals(3, list.getChildCount());
            SocialConnectionHolder facebook = (SocialConnectionHolder) list.findViewHolderForAdapterPosition(0);
            SocialConnectionHolder twitter = (SocialConnectionHolder) list.findViewHolderForAdapterPosition(1);
            assertEquals(View.VISIBLE, facebook.presenter.container.getVisibility());
            assertEquals(View.GONE, twitter.presenter.container.getVisibility());
            assertEquals(View.VISIBLE, twitter.presenter.layoutDetails.getVisibility());
        } finally {
            UserSessionManager.instance.currentUser = null;
        }
    }
}
