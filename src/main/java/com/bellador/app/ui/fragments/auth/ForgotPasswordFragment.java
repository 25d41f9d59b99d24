/*
 * Sends a password-reset request for an email the member types. sendClicked first checks the
 * address on the device against Android's email pattern, so a malformed address never reaches the
 * network. The callback then either leaves the screen or puts an error on the email field. The
 * field comes from the ButterKnife binding made in onCreateView and released in onDestroyView, so
 * the callbacks test it for null before using it.
 */
package com.bellador.app.ui.fragments.auth;

import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.request.auth.ForgetPasswordRequest;

import java.io.IOException;

import app.network.ApiFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for a password-reset mail (the screen of the ButterKnife version): the member types an
 * email and taps send. A sent request closes the screen; an error is shown on the email field.
 */
public class ForgotPasswordFragment extends Fragment {
    public EditText etEmail;
    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_forgot_password_email, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void sendClicked() {
        // Trimmed first, so stray spaces around the address do not fail the pattern. An empty
        // string does not match and shows the invalid-email error.
        String email = etEmail.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            etEmail.setError(getString(R.string.error_email_invalid));
            return;
        }
        ApiFactory.getDefaultApi(requireContext()).forgotPassword(new ForgetPasswordRequest(email))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Null once the view is gone.
                        if (etEmail == null) return;
                        if (response.isSuccessful()) {
                            // Success leaves the screen by popping the parent's back stack. No
                            // confirmation is shown here.
                            getParentFragmentManager().popBackStack();
                        } else {
                            // The server answers 404 for an email it does not know.
                            etEmail.setError(getString(response.code() == 404
                                    ? R.string.error_email_not_found : R.string.error_unknown));
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (etEmail == null) return;
                        // An IOException means no response arrived, so the no-network text is
                        // shown. Any other throwable shows the unknown-error text.
                        etEmail.setError(getString(t instanceof IOException
                                ? R.string.error_no_network_connection : R.string.error_unknown));
                    }
                });
    }
}
