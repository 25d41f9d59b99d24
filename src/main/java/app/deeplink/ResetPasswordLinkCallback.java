package app.deeplink;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.bellador.app.R;
import com.bellador.app.model.api.response.ResetPasswordInfoResponse;

import app.errors.ErrorReporter;
import app.logging.AppLogger;
import app.util4.AppUtils;
import app.util6.ApiErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The reset-password link's check (DeepLinkRouter, "resetpassword"): once the server accepts the
 * member id and token, the sign-in screen's navigation opens the reset-password screen with the
 * record id, the token and the member's user name (ResetPasswordFragmentArgs). A refused link shows the server's
 * message and closes the reset screen.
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
        FragmentActivity activity = AppUtils.asFragmentActivity(null);
        // Only a screen hosting the sign-in navigation graph (R.id.container) can open it.
        Fragment host = activity == null ? null : activity.getSupportFragmentManager().findFragmentById(R.id.container);
        if (!response.isSuccessful() || info == null) {
            AppLogger.error("Reset password link refused: " + response.code());
            if (activity == null) {
                return;
            }
            // The server's message shows, and the reset screen that the link opened closes.
            ApiErrorHandler.showToast(activity, com.bumptech.glide.f_2.U(response).getMessage(), Toast.LENGTH_LONG);
            if (host instanceof NavHostFragment) {
                NavController nav = ((NavHostFragment) host).getNavController();
                if (nav.getCurrentDestination() != null && nav.getCurrentDestination().getId() == R.id.resetPasswordFragment) {
                    nav.popBackStack();
                }
            }
            return;
        }
        if (!(host instanceof NavHostFragment)) {
            return;
        }
        Bundle args = new Bundle();
        args.putInt("recordId", (int) recordId);
        args.putString("token", token);
        args.putString("userName", info.getUserName() == null ? "" : info.getUserName());
        try {
            // In place of the reset screen the link's graph match opened (LoginActivity.onNewIntent), so one stands.
            ((NavHostFragment) host).getNavController().navigate(R.id.resetPasswordFragment, args,
                    new NavOptions.Builder().setPopUpTo(R.id.resetPasswordFragment, true).build());
        } catch (Exception ex) {
            ErrorReporter.reportException(ex);
        }
    }

    @Override
    public void onFailure(Call<ResetPasswordInfoResponse> call, Throwable t) {
        AppLogger.error("Reset password link check failed: " + t);
    }
}
