/*
 * Retrofit callback for the account editing screen, shared by two requests and told apart by kind.
 * Both kinds hide the activity's loading indicator on every outcome, and they go on with the body
 * only when ApiErrorHandler.checkResponse accepts the response. Kind 0 fills the edit form from
 * the loaded account. Any other kind confirms the save with a toast and then requests the profile
 * again, handing the reply to a UserProfileHandler through ReaderUtils.enqueueLogRequest.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.bellador.app.R;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.response.profile.SampleProfile;
import com.bellador.app.model.api.response.setting.GetAccountForEditResponse;
import com.bellador.app.ui.activities.setting.EditAccountActivity;
import com.bumptech.glide.f_2;

import app.util6.ApiErrorHandler;

import app.base.RtlBaseActivity;

import app.databinding2.EditAccountBinding;

import app.network.ApiFactory;

import app.persistence.ReaderUtils;

import app.ui.common.MainTabNavigationCallback;
import app.ui.common.UserProfileHandler;


import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditAccountCallback implements Callback {
    // 0: loading the account for editing, otherwise: saving the account
    public final int kind;
    /**
     * Activity that issued the request; it supplies the context for toasts and the binding that
     * the loaded account is written into.
     */
    public final EditAccountActivity activity;

    /**
     * Kind selects the branch in both callbacks: 0 expects a GetAccountForEditResponse body, and
     * other values never read the body.
     */
    public EditAccountCallback(EditAccountActivity editAccountActivity, int i) {
        this.kind = i;
        this.activity = editAccountActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th2) {
        // Loading failures show nothing beyond hiding the indicator. Save failures show a toast
        // only for BelladorApiException, and only when its message is non-empty. Any other Throwable
        // ends silently.
        int i = this.kind;
        // Only RtlBaseActivity members and the activity as a Context are used on the failure path.
        RtlBaseActivity rtlBaseActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th2, "t");
                rtlBaseActivity.hideLoading();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(th2, "t");
                rtlBaseActivity.hideLoading();
                if (th2 instanceof BelladorApiException) {
                    String localizedMessage = th2.getLocalizedMessage();
                    rtlBaseActivity.hideLoading();
                    if (localizedMessage != null && localizedMessage.length() != 0) {
                        Toast.makeText(rtlBaseActivity, localizedMessage, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int i = this.kind;
        EditAccountActivity editAccountActivity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Hidden before the response is checked, so the indicator also goes away when
                // checkResponse rejects it or the body is null.
                editAccountActivity.hideLoading();
                // The BelladorApiException built from f_2.U(response) is passed along with this
                // callback and the call; the form is filled only when the check returns true.
                if (ApiErrorHandler.checkResponse(new BelladorApiException(f_2.U(response)), response, this, call)) {
                    GetAccountForEditResponse getAccountForEditResponse = (GetAccountForEditResponse) response.body();
                    // A null body leaves the form untouched, with the content layout in whatever
                    // visibility it already had.
                    if (getAccountForEditResponse != null) {
                        // Every binding access repeats this check: if the activity has not set its
                        // binding yet, Kotlin's UninitializedPropertyAccessException naming "bi"
                        // is thrown and nothing further is filled.
                        EditAccountBinding editAccountBinding = editAccountActivity.binding;
                        if (editAccountBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        // The content layout is shown before the fields are written, so a failure
                        // partway leaves it visible with only some fields set.
                        editAccountBinding.contentLayout.setVisibility(View.VISIBLE);
                        EditAccountBinding editAccountBinding2 = editAccountActivity.binding;
                        if (editAccountBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        editAccountBinding2.emailInput.setText(getAccountForEditResponse.getEmail());
                        EditAccountBinding editAccountBinding3 = editAccountActivity.binding;
                        if (editAccountBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        editAccountBinding3.nameInput.setText(getAccountForEditResponse.getName());
                        EditAccountBinding editAccountBinding4 = editAccountActivity.binding;
                        if (editAccountBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        // Each mail flag arrives as a boxed Boolean, and a null flag fails this
                        // check with NullPointerException. For example, a missing mailOnComments
                        // stops the fill after the email, the name and the review-like box are
                        // set.
                        Boolean isMailOnReviewLike = getAccountForEditResponse.getMailOnReviewLike();
                        Intrinsics.checkNotNullExpressionValue(isMailOnReviewLike, "body.mailOnReviewLike");
                        editAccountBinding4.mailOnReviewLikeCheck.setChecked(isMailOnReviewLike);
                        EditAccountBinding editAccountBinding5 = editAccountActivity.binding;
                        if (editAccountBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        Boolean isMailOnComments = getAccountForEditResponse.getMailOnComments();
                        Intrinsics.checkNotNullExpressionValue(isMailOnComments, "body.mailOnComments");
                        editAccountBinding5.mailOnCommentsCheck.setChecked(isMailOnComments);
                        EditAccountBinding editAccountBinding6 = editAccountActivity.binding;
                        if (editAccountBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        Boolean isMailOnFollow = getAccountForEditResponse.getMailOnFollow();
                        Intrinsics.checkNotNullExpressionValue(isMailOnFollow, "body.mailOnFollow");
                        editAccountBinding6.mailOnFollowCheck.setChecked(isMailOnFollow);
                        EditAccountBinding editAccountBinding7 = editAccountActivity.binding;
                        if (editAccountBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        Boolean isMailOnBoardPost = getAccountForEditResponse.getMailOnBoardPost();
                        Intrinsics.checkNotNullExpressionValue(isMailOnBoardPost, "body.mailOnBoardPost");
                        editAccountBinding7.mailOnBoardPostCheck.setChecked(isMailOnBoardPost);
                        EditAccountBinding editAccountBinding8 = editAccountActivity.binding;
                        if (editAccountBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                        Boolean isMailOnPostShare = getAccountForEditResponse.getMailOnPostShare();
                        Intrinsics.checkNotNullExpressionValue(isMailOnPostShare, "body.mailOnPostShare");
                        editAccountBinding8.mailOnPostShareCheck.setChecked(isMailOnPostShare);
                        EditAccountBinding editAccountBinding9 = editAccountActivity.binding;
                        if (editAccountBinding9 != null) {
                            // The activity itself becomes the password toggle's checked-change
                            // listener, and on this path only after every field has been filled.
                            editAccountBinding9.showPasswordToggle.setOnCheckedChangeListener(editAccountActivity);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bi");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                editAccountActivity.hideLoading();
                // Same acceptance check as the load path; on rejection only the indicator is
                // hidden here.
                if (ApiErrorHandler.checkResponse(new BelladorApiException(f_2.U(response)), response, this, call)) {
                    Toast.makeText(editAccountActivity, R.string.changes_have_been_saved, Toast.LENGTH_SHORT).show();
                    EditAccountActivity editAccountActivity2 = this.activity;
                    // Its flags are fixed here, and the instance is handed to the
                    // UserProfileHandler below rather than run directly.
                    MainTabNavigationCallback mainTabNavigationCallback = new MainTabNavigationCallback(editAccountActivity2, null, true, false, false, true);
                    if (editAccountActivity2 != null) {
                        // After a successful save, the sample profile is requested again through
                        // the long-timeout API instead of the default one.
                        Call<SampleProfile> sampleProfile = ApiFactory.getLongTimeOutApi(editAccountActivity2).getSampleProfile();
                        Intrinsics.checkNotNullExpressionValue(sampleProfile, "getLongTimeOutApi(context).sampleProfile");
                        // The request is queued through ReaderUtils.enqueueLogRequest with 7 and
                        // the tag "get_and_save_profile"; the reply goes to a UserProfileHandler
                        // built from the same activity and the navigation callback.
                        ReaderUtils.enqueueLogRequest(sampleProfile, 7, "get_and_save_profile", new UserProfileHandler(editAccountActivity2, null, mainTabNavigationCallback, true));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
