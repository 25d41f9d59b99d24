package com.bellador.app.ui.activities.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
 * J39, edit account: EditAccountActivity, opened as the settings screen opens it, fills its form from the member's
 * account at the stand-in; a tap on save sends the changed name, password and mail settings, which the stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAccountTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private EditAccountActivity open() {
        EditAccountActivity screen = Robolectric.buildActivity(EditAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditAccountActivity.class)).setup().get();
        StandInSession.until(() -> screen.binding.emailInput.getText().length() > 0);
        return screen;
    }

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
        assertEquals("hala@example.org", screen.binding.emailInput.getText().toString());
        assertEquals(screen.getString(R.string.save), screen.binding.titleText.getText().toString());
        assertTrue(screen.binding.mailOnFollowCheck.isChecked());

        screen.binding.nameInput.setText("Hala Reads");
        screen.binding.oldPasswordField.setText("secret1");
        screen.binding.newPasswordField.setText("secret22");
        screen.binding.mailOnFollowCheck.setChecked(false);
        screen.binding.titleText.performClick();
        StandInSession.until(() -> "Hala Reads".equals(account().getName()));
        assertFalse(account().getMailOnFollow());
        assertTrue(account().getMailOnComments());
        StandInSession.until(() -> screen.getString(R.string.changes_have_been_saved).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyNameOrABadEmailIsNotSent() throws Exception {
        session.signIn("hala@example.org");
        EditAccountActivity screen = open();
        screen.binding.nameInput.setText("");
        screen.binding.titleText.performClick();
        assertEquals(screen.getString(R.string.user_name_not_valid), ShadowToast.getTextOfLatestToast());

        screen.binding.nameInput.setText("Hala");
        screen.binding.emailInput.setText("hala-at-example");
        screen.binding.titleText.performClick();
        assertEquals(screen.getString(R.string.error_email_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals("hala@example.org", account().getEmail());
    }
}
