package app.payment.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.network.StandInSession;

import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.activities.setting.NotificationsSettingTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * J39, edit profile and social links, from the settings screen: its edit profile row opens EditProfileFragment, which
 * fills its form from the member's profile at the stand-in and loads the countries to choose from; a save with the
 * name left empty shows the name's error and sends nothing. The social connections row opens the links screen, which
 * lists a row per provider from the member's connections.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFormTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private NewSettingsActivity settings() throws Exception {
        session.signIn("profile@example.org");
        return Robolectric.buildActivity(NewSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSettingsActivity.class)).setup().get();
    }

    @Test
    public void profileFormLoadsAndRefusesAnEmptyName() throws Exception {
        NewSettingsActivity screen = settings();
        NotificationsSettingTest.row(screen, 1).getRoot().performClick();
        StandInSession.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(EditProfileFragment.class::isInstance));
        EditProfileFragment form = (EditProfileFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(EditProfileFragment.class::isInstance).findFirst().get();
        StandInSession.until(() -> "profile@example.org".equals(form.getBinding().emailEditText.getText().toString())
                && form.getViewModel().countries.size() == 3);
        assertEquals("reader", form.getBinding().userNameEditText.getText().toString());

        form.getBinding().userNameEditText.setText("");
        form.getBinding().thirteenthLabel.performClick();
        StandInSession.until(() -> form.getBinding().ninthLabel.getVisibility() == View.VISIBLE);
        assertEquals("reader", session.api.getProfileForEdit().execute().body().getUserName());
    }

    @Test
    public void socialLinksListARowPerProvider() throws Exception {
        NewSettingsActivity screen = settings();
        NotificationsSettingTest.row(screen, 2).getRoot().performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditSocialConnectivityActivity.class.getName(), opened.getComponent().getClassName());
        EditSocialConnectivityActivity links = Robolectric.buildActivity(EditSocialConnectivityActivity.class, opened).setup().get();
        RecyclerView list = links.binding.recyclerView;
        StandInSession.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        app.ui.settings.SocialConnectionHolder facebook = (app.ui.settings.SocialConnectionHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, facebook.presenter.container.getVisibility()); // not linked
    }
}
