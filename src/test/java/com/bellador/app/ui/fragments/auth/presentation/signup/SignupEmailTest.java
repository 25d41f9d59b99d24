/*
 * Walks the sign-up flow on LoginActivity through its helpers: openSteps reaches the
 * create-account pages, step finds a page's fragment by tag, field finds an input on that page,
 * and dialog and pickRow work the pickers the inputs open. Progress is read from the activity's
 * SearchViewModel, whose page counter and uiState show what each step kept. The StandInSession
 * rule supplies the api used to pre-register a member, and its until waits out the steps whose
 * effect arrives later.
 */
package com.bellador.app.ui.fragments.auth.presentation.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserSessionManager;
import app.network.Person;
import app.network.StandInSession;
import app.profile2.SearchViewModel;
import app.registration.CreatingAccountThirdStepFragment;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.SignupRequestModel;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.ui.activities.auth.LoginActivity;
import com.bellador.app.ui.activities.auth.LoginScreens;
import com.bellador.app.ui.activities.main_content.MainTabbedActivity;
import com.bellador.app.ui.custom_view.headers.RegistrationEditTextView;
import com.bellador.app.ui.fragments.auth.presentation.login.LoginFragment;
import com.bellador.app.ui.fragments.base.SuccessStatusFragment;
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectPhoneNumberFragmentDialog;
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectableFragmentDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign up (email), through the create-account steps as a new member fills them: name, gender (its dialog) and
 * birth date (its picker); the email with the phone and its country code (the code's picker); the password. The
 * sign-up carries them all, the success screen shows, and its button stores the account and opens the tabs. An
 * email already registered is answered with the "already used" dialog, whose log-in button opens the log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupEmailTest {
    @Rule
    public final StandInSession session = new StandInSession();

    private static RegistrationEditTextView field(FragmentActivity activity, Fragment step, int id) {
        return step.requireView().findViewById(id);
    }

    /**
     * Pages are looked up by the tag "f" plus their index, so page 0 is "f0"; the result is null
     * when that page has not been created yet.
     */
    private static Fragment step(FragmentActivity activity, int page) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /** The sign-up screens from the carousel, on the create-account steps. */
    private static LoginActivity openSteps() {
        LoginActivity activity = LoginScreens.launch().get();
        Person.tap(activity.findViewById(R.id.signupButton));
        SignupFragment signup = (SignupFragment) LoginScreens.shown(activity);
        // The primary button must read the email option before the tap, so a relabelled button
        // fails here rather than in a later step.
        assertEquals(activity.getString(R.string.through_email), Person.read(signup.getBi().primaryButton));
        Person.tap(signup.getBi().primaryButton);
        return activity;
    }

    /** The dialog on show in the sign-in graph. */
    private static DialogFragment dialog(LoginActivity activity) {
        // Stays null when no dialog is on show; if several are, the last one in the child
        // manager's list is returned.
        DialogFragment dialog = null;
        for (Fragment shown : LoginScreens.host(activity).getChildFragmentManager().getFragments()) {
            if (shown instanceof DialogFragment) dialog = (DialogFragment) shown;
        }
        return dialog;
    }

    /**
     * The position counts laid-out child views, not adapter items, so it only reaches rows already
     * drawn.
     */
    private static void pickRow(RecyclerView rows, int position) {
        Person.tap(rows.getChildAt(position));
    }

    /** The email step filled and sent: its answer moves on to the password step, or says the email is taken. */
    private static void emailStep(LoginActivity activity, String email) {
        Fragment second = step(activity, 1);
        Person.type(field(activity, second, R.id.emailContainer).getEditText(), email);
        // Every call fills the same phone number, so the two tests differ only in the email.
        Person.type(field(activity, second, R.id.phoneNumberContainer).getEditText(), "1001234567");
        assertEquals(activity.getString(R.string.continue_), Person.read(second.requireView().findViewById(R.id.continueButton)));
        Person.tap(second.requireView().findViewById(R.id.continueButton));
    }

    @Test
    public void theStepsCreateTheAccountAndItsSuccessScreenOpensTheTabs() {
        LoginActivity activity = openSteps();
        // ViewModelProvider returns the activity's existing instance if the steps already made
        // one, so page and uiState here are the ones the steps write.
        SearchViewModel steps = new androidx.lifecycle.ViewModelProvider(activity).get(SearchViewModel.class);
        Fragment first = step(activity, 0);
        Person.type(field(activity, first, R.id.userNameContainer).getEditText(), "Layla");
        Person.tap(field(activity, first, R.id.genderContainer).getEditText());
        assertEquals(R.id.selectGenderFragmentDialog, LoginScreens.nav(activity).getCurrentDestination().getId());
        SelectableFragmentDialog gender = (SelectableFragmentDialog) dialog(activity);
        // Row 1 is the one the checks below expect: the field then shows the female label and
        // uiState.gender holds 1.
        pickRow(gender.binding.itemList, 1);
        Person.tap(gender.binding.actionButton);
        assertEquals(activity.getString(R.string.female), Person.read(field(activity, first, R.id.genderContainer).getEditText()));
        Person.tap(field(activity, first, R.id.birthDateContainer).getEditText());
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 2000, 0, 2 is 2 January 2000; uiState keeps it as
        // day-month-year, "2-1-2000".
        picker.updateDate(2000, 0, 2);
        Person.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(activity.getString(R.string.continue_), Person.read(first.requireView().findViewById(R.id.continueButton)));
        Person.tap(first.requireView().findViewById(R.id.continueButton));
        assertEquals(1, steps.page);

        Fragment second = step(activity, 1);
        Person.tap(field(activity, second, R.id.phoneNumberContainer).findViewById(R.id.selectPhoneContainer));
        // The first country-code row is taken; only its leading "+" is checked later, so its value
        // does not matter.
        pickRow(((SelectPhoneNumberFragmentDialog) dialog(activity)).bi.itemsRv, 0);
        emailStep(activity, "layla@example.org");
        // The move to page 2 depends on the email step's answer, so it is waited for rather than
        // asserted at once.
        StandInSession.until(() -> steps.page == 2);

        CreatingAccountThirdStepFragment third = (CreatingAccountThirdStepFragment) step(activity, 2);
        // Both inputs on the third step get the same text, "secret1".
        Person.type(third.bi.phoneInput.getEditText(), "secret1");
        Person.type(third.bi.emailInput.getEditText(), "secret1");
        assertEquals(activity.getString(R.string.continue_), Person.read(third.bi.submitButton));
        Person.tap(third.bi.submitButton);
        // The submit answer comes back later, so the test waits for the success destination before
        // reading uiState.
        StandInSession.until(() -> LoginScreens.nav(activity).getCurrentDestination().getId() == R.id.authSuccessStatusFragment);
        assertEquals("Layla", steps.uiState.userName);
        assertEquals(1, steps.uiState.gender);
        assertEquals("2-1-2000", steps.uiState.birthdate);
        assertTrue(steps.uiState.countryCode, steps.uiState.countryCode.startsWith("+"));

        SuccessStatusFragment success = (SuccessStatusFragment) LoginScreens.shown(activity);
        assertEquals(activity.getString(R.string.account_created_successfully), Person.read(success.bi.titleText));
        assertEquals(activity.getString(R.string.continue_), Person.read(success.bi.actionButton));
        // Only this tap stores the account: the member is loaded and the tabs are checked after
        // it, not after the submit.
        Person.tap(success.bi.actionButton);
        assertEquals(MainTabbedActivity.class.getName(), LoginScreens.nextScreen(activity));
        AppUser member = UserSessionManager.instance.loadUser();
        assertEquals("layla@example.org", member.getEmail());
    }

    @Test
    public void aTakenEmailOffersTheLogInScreen() throws Exception {
        // Registering this email first makes the email step's answer say it is taken.
        session.api.signUp(new SignupRequestModel(null, "samir@example.org", null, "secret1", null, null, "samir", null)).execute();
        LoginActivity activity = openSteps();
        // The first step is passed without filling its fields, before the email step is filled and
        // sent.
        Person.tap(step(activity, 0).requireView().findViewById(R.id.continueButton));
        emailStep(activity, "samir@example.org");

        StandInSession.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog taken = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.email_already_exist), Person.read((android.widget.TextView) taken.findViewById(android.R.id.message)));
        // The negative button is the dialog's log-in choice; the email then carries into the
        // log-in screen's field.
        Person.tap(taken.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertEquals(R.id.loginFragment, LoginScreens.nav(activity).getCurrentDestination().getId());
        assertEquals("samir@example.org", Person.read(((LoginFragment) LoginScreens.shown(activity)).getBi().emailField.getEditText()));
    }
}
