package app.deeplink;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.bellador.app.R;
import com.bellador.app.model.api.response.ResetPasswordInfoResponse;

import app.errors.ErrorReporter;
import app.logging.AppLogger;
import app.util4.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reset-password link's check (DeepLinkRouter, "resetpassword"): once the server accepts the
 * member id and token, the sign-in screen's navigation opens the reset-password screen with the
 * record id, the token and the member's user name (ResetPasswordFragmentArgs).
 */
public final class ResetPasswordLinkCallback implements Callback<ResetPasswordInfoResponse> {
    public final long recordId;
    public final String token;

    public ResetPasswordLinkCallback(long recordId, String token) {
        this.recordId = recordId;
        this.token = token;
    }

    @Override
    public void onResponse(Call<ResetPasswordInfoResponse> call, Response<ResetPasswordInfoResponse> response) {
        ResetPasswordInfoResponse info = response.body();
        if (!response.isSuccessful() || info == null) {
            AppLogger.error("Reset password link refused: " + response.code());
            return;
        }
        FragmentActivity activity = AppUtils.asFragmentActivity(null);
        if (activity == null) {
            return;
        }
        // Only a screen hosting the sign-in navigation graph (R.id.container) can open it.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        if (!(host instanceof NavHostFragment)) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt("recordId", (int) recordId);
        args.putString("token", token);
        args.putString("userName", info.getUserName() == null ? "" : info.getUserName());
        try {
            ((NavHostFragment) host).getNavController().navigate(R.id.resetPasswordFragment, args, null);
        } catch (Exception ex) {
            ErrorReporter.reportException(ex);
        }
    }

    @Override
    public void onFailure(Call<ResetPasswordInfoResponse> call, Throwable t) {
        AppLogger.error("Reset password link check failed: " + t);
    }
}
