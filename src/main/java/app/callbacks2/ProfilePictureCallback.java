/*
 * Retrofit callback for the server reply to linking a social account, one instance per request,
 * with kind naming the provider. On a failure it shows the message of a BelladorApiException and
 * hides the loading indicator. On a response accepted by ApiErrorHandler.checkResponse, it reads
 * that provider's profile picture URL from the body and passes it, with the connection, to
 * EditSocialConnectivityActivity.updateConnection.
 */
package app.callbacks2;

import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.setting.ProfileReturnedInConnectionResponse;
import com.bellador.app.model.common.SocialConnection;
import com.bellador.app.ui.activities.setting.EditSocialConnectivityActivity;
import com.bumptech.glide.f_2;

import app.util6.ApiErrorHandler;

import app.base.RtlBaseActivity;


import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfilePictureCallback implements Callback {
    // 0: Facebook, 1: Google, otherwise: Twitter
    public final int kind;
    /**
     * Screen that issued the link request and receives the updated connection.
     */
    public final EditSocialConnectivityActivity activity;
    /**
     * The connection being linked, handed back unchanged to updateConnection.
     */
    public final SocialConnection socialConnection;

    /**
     * The callers in this document pass 0 from FacebookLoginCallback, and 1 for the Google link
     * and 2 for the Twitter link from SocialSignInPromise.
     */
    public ProfilePictureCallback(EditSocialConnectivityActivity editSocialConnectivityActivity, SocialConnection socialConnection2, int i) {
        this.kind = i;
        this.activity = editSocialConnectivityActivity;
        this.socialConnection = socialConnection2;
    }

    @Override
    public final void onFailure(Call call, Throwable th2) {
        int i = this.kind;
        RtlBaseActivity rtlBaseActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th2, "t");
                // Only BelladorApiException produces a toast. The indicator is hidden after it, for
                // every kind and every Throwable.
                if (th2 instanceof BelladorApiException) {
                    // The message goes to showToast without a null or emptiness check, unlike the
                    // save path of EditAccountCallback.
                    rtlBaseActivity.showToast(((BelladorApiException) th2).getLocalizedMessage());
                }
                rtlBaseActivity.hideLoading();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th2, "t");
                if (th2 instanceof BelladorApiException) {
                    rtlBaseActivity.showToast(((BelladorApiException) th2).getLocalizedMessage());
                }
                rtlBaseActivity.hideLoading();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th2, "t");
                if (th2 instanceof BelladorApiException) {
                    rtlBaseActivity.showToast(((BelladorApiException) th2).getLocalizedMessage());
                }
                rtlBaseActivity.hideLoading();
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        SocialConnection socialConnection2 = this.socialConnection;
        EditSocialConnectivityActivity editSocialConnectivityActivity = this.activity;
        // Fallback picture URL: a null body still reaches updateConnection, with a null URL.
        String str = null;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Hidden before the check, so it also goes away when checkResponse rejects the
                // reply.
                editSocialConnectivityActivity.hideLoading();
                // Only an accepted reply updates the connection; the exception built from
                // f_2.U(response) goes to the handler together with this callback and the call.
                if (ApiErrorHandler.checkResponse(new BelladorApiException(f_2.U(response)), response, this, call)) {
                    ProfileReturnedInConnectionResponse profileReturnedInConnectionResponse = (ProfileReturnedInConnectionResponse) response.body();
                    // Marked with true and the Facebook picture URL; the last argument is 1 here.
                    EditSocialConnectivityActivity.updateConnection(editSocialConnectivityActivity, socialConnection2, true, profileReturnedInConnectionResponse != null ? profileReturnedInConnectionResponse.getFacebookProfilePictureUrl() : str, 1);
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                editSocialConnectivityActivity.hideLoading();
                if (ApiErrorHandler.checkResponse(new BelladorApiException(f_2.U(response)), response, this, call)) {
                    ProfileReturnedInConnectionResponse profileReturnedInConnectionResponse2 = (ProfileReturnedInConnectionResponse) response.body();
                    // Same as the Facebook branch, but with the Google picture URL and 2 as the
                    // last argument.
                    EditSocialConnectivityActivity.updateConnection(editSocialConnectivityActivity, socialConnection2, true, profileReturnedInConnectionResponse2 != null ? profileReturnedInConnectionResponse2.getGoogleProfilePictureUrl() : str, 2);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (ApiErrorHandler.checkResponse(new BelladorApiException(f_2.U(response)), response, this, call)) {
                    ProfileReturnedInConnectionResponse profileReturnedInConnectionResponse3 = (ProfileReturnedInConnectionResponse) response.body();
                    // Uses the Twitter picture URL, with 1 as the last argument, as in the
                    // Facebook branch.
                    EditSocialConnectivityActivity.updateConnection(editSocialConnectivityActivity, socialConnection2, true, profileReturnedInConnectionResponse3 != null ? profileReturnedInConnectionResponse3.getTwitterProfilePictureUrl() : str, 1);
                    return;
                }
                return;
        }
    }
}
