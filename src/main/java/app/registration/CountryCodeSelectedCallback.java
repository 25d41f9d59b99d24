/*
 * One class serves four screens. mode picks which fragment type the stored Fragment is cast to and
 * what is done with the chosen CountryCode. Mode 0 writes a formatted code into the dialog's view
 * model query and pops the dialog. Mode 1 stores the code in the profile draft and shows a label.
 * Mode 2 pops back, looks up the emoji in a raw JSON resource and forwards the code to a static
 * callback. Any other value stores the code on HelpFormFragment. Every throwable is rethrown
 * unchanged through sneakyThrow, so checked IO and JSON exceptions escape without being declared.
 */
package app.registration;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;

import com.bellador.app.R;
import com.bellador.app.model.common.CountryCode;
import com.bellador.app.ui.fragments.auth.presentation.signup.create_account.SelectPhoneNumberFragmentDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

import app.databinding2.FormScreenBinding;
import app.help.CountryCodeCallback;
import app.help.CountryCodesFragment;
import app.help.HelpFormFragment;
import app.payment.viewmodel.EditProfileFragment;
import androidx.navigation.fragment.NavHostFragment;

import helpers.ComponentHelper;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CountryCodeSelectedCallback implements CountryCodeCallback {

    public final Fragment fragment;
    /**
     * Has to agree with the runtime type of fragment; a mismatch throws ClassCastException at the
     * cast in that branch.
     */
    public final int mode;


    public CountryCodeSelectedCallback(Fragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onCountrySelected(CountryCode countryCode) {
        try {
            String code;
            switch (mode) {
                case 0:
                    SelectPhoneNumberFragmentDialog dlg = (SelectPhoneNumberFragmentDialog) fragment;
                    // The text is formatted through the country_code string resource with the code
                    // as its argument before the back stack is popped.
                    dlg.viewModel.getValue().setQuery(dlg.getString(R.string.country_code, countryCode.getCode()));
                    NavHostFragment.findNavController(dlg).popBackStack();

                    break;
                case 1:
                    EditProfileFragment profileFragment = (EditProfileFragment) fragment;
                    code = ComponentHelper.concat(countryCode.getEmoji(), " +", countryCode.getCode());
                    // The draft keeps only the bare code, while the label also gets the emoji.
                    profileFragment.getViewModel().draft.contactCode = countryCode.getCode();
                    profileFragment.getBinding().eleventhLabel.setText(code);
                    break;
                case 2:
                    CountryCodesFragment countryCodesFragment = (CountryCodesFragment) fragment;
                    // The pop comes before the file is read, so the screen closes even if the
                    // lookup below throws.
                    countryCodesFragment.popBackStackSafely();

                    code = countryCode.getCode();
                    JSONArray jsonArray;
                    Resources resources = countryCodesFragment.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    CountryCode findthecountry = null;
                    // The whole raw resource is read into memory in 1024-character chunks. The
                    // input stream is closed in finally even if a read fails.
                    InputStream inputStream = resources.openRawResource(R.raw.countries);
                    Intrinsics.checkNotNullExpressionValue(inputStream, "resources.openRawResource(R.raw.countries)");
                    Writer writer = new StringWriter();
                    char[] buffer = new char[1024];
                    try {
                        Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        int n;
                        while ((n = reader.read(buffer)) != -1) {
                            writer.write(buffer, 0, n);
                        }
                    } finally {
                        inputStream.close();
                    }
                    String jsonString = writer.toString();
                    jsonArray = new JSONArray(jsonString);
                    int len = jsonArray.length();
                    // Linear scan that stops at the first entry whose phone_code equals the chosen
                    // code, taking its emoji and its "fa" name.
                    for (int i = 0; i < len; i++) {
                        JSONObject currentobject = jsonArray.getJSONObject(i);
                        if (Intrinsics.areEqual(currentobject.getString("phone_code"), code)) {
                            findthecountry = new CountryCode("", currentobject.getString("phone_code"));
                            findthecountry.setEmoji(currentobject.getString("emoji"));
                            findthecountry.setName(currentobject.getString("fa"));
                            break;
                        }
                    }

                    // With no matching entry, or with a null emoji, the emoji falls back to the
                    // empty string.
                    String x = findthecountry != null ? findthecountry.getEmoji() : "";

                    code = x != null ? x : "";


                    // Overwrites the emoji on the incoming object, so the static callback receives
                    // that same object with the emoji from the file.
                    countryCode.setEmoji(code);

                    CountryCodeCallback callback = CountryCodesFragment.countryCodeCallback;
                    // If no static callback is set, this mode only pops back and updates the
                    // emoji.
                    if (callback != null)
                        callback.onCountrySelected(countryCode);


                    break;
                default:
                    HelpFormFragment helpFormFragment = (HelpFormFragment) fragment;
                    helpFormFragment.countryCode = countryCode;
                    FormScreenBinding binding18 = helpFormFragment.binding;
                    // Throws NullPointerException if the form's binding has been cleared, for
                    // example after its view is destroyed.
                    Intrinsics.checkNotNull(binding18);
                    code = ComponentHelper.concat(helpFormFragment.countryCode.getEmoji(), " +", helpFormFragment.countryCode.getCode());
                    binding18.emptyText.setText(code);


                    break;
            }
        } catch (Throwable thrown) {
            // Rethrows as is, without wrapping, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked, so any Throwable passes through
        // unchanged.
        throw (T) thrown;
    }
}
