/*
 * Robolectric tests that open the edit-account screen, wait for its form to fill, type into its
 * fields and tap the title text, which saves. What the server stored is then read back with
 * account(). Checks that fail before any request are asserted at once, while the server's answers
 * are awaited.
 */
package com.bellador.app.ui.activities.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.network.Person;
import app.network.StandInSession;

import com.bellador.app.R;
import com.bellador.app.model.api.response.setting.GetAccountForEditResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Edit account: EditAccountActivity, opened as the settings screen opens it, fills its form from the member's
 * account at the stand-in; a tap on save sends the changed name, password and mail settings, which the stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAccountTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private EditAccountActivity open() {
        EditAccountActivity screen = Robolectric.buildActivity(EditAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAccountActivity.class)).setup().get();
        // The email field filling is the sign that the account has reached the form, and the tests
        // type only after it.
        StandInSession.until(() -> screen.binding.emailInput.getText().length() > 0);
        return screen;
    }

    /**
     * An IOException becomes an AssertionError, so account() can be called inside the until
     * conditions.
     */
    private GetAccountForEditResponse account() {
        try {
            return session.api.getAccount().execute().body();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void savingTheFormChangesTheAccount() throws Exception {
        session.signIn("hala@example.org");
        EditAccountActivity screen = open();
        assertEquals("hala@example.org", Person.read(screen.binding.emailInput));
        // The title text carries the save label, and tapping it is how these tests save.
        assertEquals(screen.getString(R.string.save), Person.read(screen.binding.titleText));
        assertTrue(screen.binding.mailOnFollowCheck.isChecked());

        Person.type(screen.binding.nameInput, "Hala Reads");
        Person.type(screen.binding.oldPasswordField, "secret1");
        Person.type(screen.binding.newPasswordField, "secret22");
        // The box starts checked, so one tap turns follow mail off; comment mail is left as it
        // was.
        Person.tap(screen.binding.mailOnFollowCheck);
        Person.tap(screen.binding.titleText);
        // Saving goes to the server asynchronously, so the test polls the stored name before
        // reading the other fields.
        StandInSession.until(() -> "Hala Reads".equals(account().getName()));
        assertFalse(account().getMailOnFollow());
        assertTrue(account().getMailOnComments());
        StandInSession.until(() -> screen.getString(R.string.changes_have_been_saved).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyNameABadEmailOrAWrongPasswordIsNotSaved() throws Exception {
        session.signIn("hala@example.org");
        EditAccountActivity screen = open();
        Person.type(screen.binding.nameInput, "");
        Person.tap(screen.binding.titleText);
        // The toast is read straight after the tap with no wait, so the name check happens on the
        // screen before any request.
        assertEquals(screen.getString(R.string.user_name_not_valid), ShadowToast.getTextOfLatestToast());

        Person.type(screen.binding.nameInput, "Hala");
        Person.type(screen.binding.emailInput, "hala-at-example");
        Person.tap(screen.binding.titleText);
        assertEquals(screen.getString(R.string.error_email_invalid), ShadowToast.getTextOfLatestToast());

        // A wrong current password: the server's own message shows.
        Person.type(screen.binding.emailInput, "hala@example.org");
        Person.type(screen.binding.oldPasswordField, "secret9");
        Person.type(screen.binding.newPasswordField, "secret22");
        Person.tap(screen.binding.titleText);
        // The text comes from the server's reply, so the test waits for it.
        StandInSession.until(() -> "The current password is not right.".equals(ShadowToast.getTextOfLatestToast()));
        // The email typed back in matches the stored one, and it is still unchanged after the
        // refused save.
        assertEquals("hala@example.org", account().getEmail());
    }
}
