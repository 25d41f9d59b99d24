/*
 * Drives the profile form and the social links screen from the settings activity, and checks
 * results both in the views and through the session's API. Helpers sign in and build the settings
 * screen, wait for a fragment of a given type to have a view, read the saved profile back through
 * the API, and tap the first entry of the latest list dialog. Settings row 1 opens
 * EditProfileFragment and row 2 starts EditSocialConnectivityActivity. The tests cover validation
 * and saving, the size of an uploaded photo, the bio's line-break limit, and the provider rows.
 */
package app.payment.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.FormBinding;
import app.help.CountryCodesFragment;
import app.network.Person;
import app.network.StandInSession;
import app.payment.ui.CountryCodeViewHolder;
import app.ui.settings.SocialConnectionHolder;

import com.bellador.app.R;
import com.bellador.app.model.api.response.setting.GetProfileForEditResponse;
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity;
import com.bellador.app.ui.activities.setting.NewSettingsActivity;
import com.bellador.app.ui.activities.setting.NotificationsSettingTest;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Edit profile and social links, from the settings screen: its edit profile row opens EditProfileFragment, which
 * fills its form from the member's profile at the stand-in and its phone code from the caller's country; a person picks a phone code from the codes list, types a
 * number, picks a gender, a birth date and a country, and saves, which the stand-in keeps; a save with the name left
 * empty and a refused e-mail shows each field's error, which goes as the field is edited, and sends nothing. The social connections row opens the links screen, a row per
 * provider, an unlinked one offering to connect.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileFormTest {
    /**
     * Each test signs in through this rule. The rule's backend keeps what the form saves, and its
     * API reads it back.
     */
    @Rule
    public final StandInSession session = new StandInSession();

    /**
     * Signs in before the activity is built, so the screen starts with a member. The bio test must
     * store data first, so it does both steps itself.
     */
    private NewSettingsActivity settings() throws Exception {
        session.signIn("profile@example.org");
        return Robolectric.buildActivity(NewSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSettingsActivity.class)).setup().get();
    }

    /**
     * Polls until a fragment of the type is attached and has a view, then idles the main looper
     * for 100 ms so posted layout and binding run before the fragment is returned.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        StandInSession.until(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private GetProfileForEditResponse profile() {
        try {
            // Reads the profile as the server stored it, not as the form shows it.
            return session.api.getProfileForEdit().execute().body();
        } catch (java.io.IOException e) {
            // The IOException becomes an AssertionError, so callers can use this inside until
            // lambdas without checked exception handling.
            throw new AssertionError(e);
        }
    }

    /** Taps the first item of the list dialog shown, as a person does. */
    private static void pickFirst() {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The idle lets the dialog's list lay out its rows, so getChildAt(0) has a view to tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Person.tap(items.getChildAt(0));
    }

    @Test
    public void profileSavesWhatAPersonPicksAndRefusesAnEmptyName() throws Exception {
        NewSettingsActivity screen = settings();
        Person.tap(NotificationsSettingTest.row(screen, 1).getRoot());
        EditProfileFragment form = shown(screen, EditProfileFragment.class);
        FormBinding bi = form.getBinding();
        // Waits for the e-mail and for all three countries, because the country picked later comes
        // from that list.
        StandInSession.until(() -> "profile@example.org".equals(bi.emailEditText.getText().toString()) && form.getViewModel().countries.size() == 3);
        assertEquals("reader", Person.read(bi.userNameEditText));
        // The phone code starts as the one of the caller's country, which the country lookup (its host the stand-in) tells.
        StandInSession.until(() -> bi.eleventhLabel.getText().toString().endsWith(" +1"));

        // An empty name and an e-mail with no at sign, then a save tap, which the later successful
        // save also uses.
        Person.type(bi.userNameEditText, "");
        Person.type(bi.emailEditText, "profile.example.org");
        Person.tap(bi.thirteenthLabel);
        // The error label appears asynchronously, so the test waits for it before reading the
        // messages.
        StandInSession.until(() -> bi.ninthLabel.getVisibility() == View.VISIBLE);
        assertEquals(form.getString(R.string.user_name_not_valid), Person.read(bi.ninthLabel));
        assertEquals(form.getString(R.string.error_email_invalid), Person.read(bi.seventhLabel));
        // The server still holds the old name, which shows the refused save sent nothing.
        assertEquals("reader", profile().getUserName());
        Person.type(bi.emailEditText, "profile@example.org");
        assertFalse(Person.sees(bi.seventhLabel)); // edited, the field's error goes

        Person.type(bi.userNameEditText, "Reader Two");
        Person.tap(bi.eleventhLabel);
        // The codes list opens on the same activity, so shown finds it there.
        CountryCodesFragment codes = shown(screen, CountryCodesFragment.class);
        RecyclerView list = codes.binding.recyclerView;
        StandInSession.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        CountryCodeViewHolder first = (CountryCodeViewHolder) list.findViewHolderForAdapterPosition(0);
        // The code is read from the first row's own model, so the assertion does not depend on
        // which codes the list holds.
        String code = first.countryCode.getCode();
        Person.tap(first.itemView);
        // The codes screen removes itself after a pick. Waiting for that makes sure the form has
        // received the code before it is checked.
        StandInSession.until(() -> !codes.isAdded());
        assertTrue(Person.read(bi.eleventhLabel).endsWith("+" + code));
        Person.type(bi.noteInput, "1001234567");
        // thirdLayout and fourthLayout open list dialogs whose first entries pickFirst takes.
        // secondLayout opens a date picker that is accepted with its preset date.
        Person.tap(bi.thirdLayout);
        pickFirst();
        Person.tap(bi.secondLayout);
        Person.tap(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Person.tap(bi.fourthLayout);
        pickFirst();
        Person.tap(bi.thirteenthLabel);
        // The save is asynchronous, so the test polls the server for the new name and only then
        // checks the phone fields.
        StandInSession.until(() -> "Reader Two".equals(profile().getUserName()));
        assertEquals(code, profile().getPhoneNumberCountryCode());
        assertEquals("1001234567", profile().getPhoneNumber());
    }

    /** A photo picked from the gallery for the profile goes up at the size the form's compression keeps, not a few pixels. */
    @Test
    public void aPickedPhotoIsSentAtAUsableSize() throws Exception {
        NewSettingsActivity screen = settings();
        Person.tap(NotificationsSettingTest.row(screen, 1).getRoot());
        EditProfileFragment form = shown(screen, EditProfileFragment.class);
        FormBinding bi = form.getBinding();
        StandInSession.until(() -> "profile@example.org".equals(bi.emailEditText.getText().toString()));
        java.io.File photo = new java.io.File(screen.getCacheDir(), "photo.jpg");
        // Writes a 1200 by 1600 JPEG into the cache so that a file Uri can be returned as the
        // gallery result.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(1200, 1600, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Person.tap(bi.secondLabel);
        // Answers the exact intent the form started for a result with RESULT_OK and the photo's
        // Uri.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        Person.tap(bi.thirteenthLabel);
        String[] sent = new String[1];
        // The one-element array lets the lambda keep the value it polls. The loop ends once
        // draft.base64Image is set.
        StandInSession.until(() -> (sent[0] = form.getViewModel().draft.base64Image) != null);
        byte[] jpeg = android.util.Base64.decode(sent[0], android.util.Base64.DEFAULT);
        // Decodes the Base64 back to a JPEG. A 1200-pixel-wide source may be shrunk but must stay
        // at least 300 pixels wide.
        assertTrue(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(jpeg)).getWidth() >= 300);
    }

    @Test
    public void theStoredBioShowsWholeAndAPasteMayNotTakeItPastTwoLineBreaks() throws Exception {
        session.signIn("profile@example.org");
        EditProfileForm stored = new EditProfileForm();
        stored.username = "reader";
        stored.email = "profile@example.org";
        stored.contactCode = "20";
        stored.contactPhoneNumber = "1001234567";
        stored.birthDate = "2000-01-01";
        stored.gender = 0;
        stored.residentCountryId = 63;
        stored.bio = "a\nb\nc\nd";
        // Stores a four-line bio through the API before the screen exists, so the form loads it
        // from the server.
        session.api.editProfile(new com.bellador.app.model.api.request.setting.EditProfileRequest(stored)).execute();
        NewSettingsActivity screen = Robolectric.buildActivity(NewSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewSettingsActivity.class)).setup().get();
        Person.tap(NotificationsSettingTest.row(screen, 1).getRoot());
        FormBinding bi = shown(screen, EditProfileFragment.class).getBinding();
        StandInSession.until(() -> "profile@example.org".equals(bi.emailEditText.getText().toString()));
        // All four lines show, so the limit does not cut a stored value.
        assertEquals("a\nb\nc\nd", Person.read(bi.bioEditText));

        // One line break so far. Pasting at the end would give one, twothree, four, five, which
        // has three line breaks.
        Person.type(bi.bioEditText, "one\ntwo");
        bi.bioEditText.setSelection(bi.bioEditText.length());
        screen.getSystemService(android.content.ClipboardManager.class)
                .setPrimaryClip(android.content.ClipData.newPlainText("bio", "three\nfour\nfive"));
        bi.bioEditText.onTextContextMenuItem(android.R.id.paste);
        // The text is unchanged, so the paste is refused whole rather than cut short.
        assertEquals("one\ntwo", Person.read(bi.bioEditText));
    }

    @Test
    public void socialLinksListARowPerProvider() throws Exception {
        NewSettingsActivity screen = settings();
        Person.tap(NotificationsSettingTest.row(screen, 2).getRoot());
        // The row starts an activity instead of showing a fragment, so the test builds that
        // activity from the started intent.
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(EditSocialConnectivityActivity.class.getName(), opened.getComponent().getClassName());
        EditSocialConnectivityActivity links = Robolectric.buildActivity(EditSocialConnectivityActivity.class, opened).setup().get();
        RecyclerView list = links.binding.recyclerView;
        StandInSession.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // The idle lets the three rows bind, so view holders exist at their positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SocialConnectionHolder facebook = (SocialConnectionHolder) list.findViewHolderForAdapterPosition(0);
        assertFalse(Person.sees(facebook.presenter.container)); // not linked
        Person.reach(facebook.presenter.layoutDetails);
        // The unlinked row still shows some text in its e-mail field.
        assertFalse(Person.read(facebook.presenter.listEmailText).isEmpty());
    }
}
