package app.payment.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bellador.app.R;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
