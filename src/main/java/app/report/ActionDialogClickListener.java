/*
 * Runs the action for one dialog button click, chosen by an integer type fixed at construction, on
 * a target object stored with it. Each case casts the shared target to the class that case
 * expects, so the type and target passed to the constructor must match, or the click fails with
 * ClassCastException. The actions are navigation changes, resubmitting a post, writing a picked
 * country into a profile draft, queuing network requests whose replies go to callback objects, and
 * forwarding the dialog and button index to static handlers. Types 0 to 12 have their own branches
 * and every other value takes the default branch.
 */
package app.report;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.auth.guard.LoginGuard;
import app.basefragment.BaseFragment;
import app.chapter.DeviceLoginDialog;
import app.chapter.PendingLoginRequest;
import com.facebook.login.LoginManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.databinding2.FormBinding;
import app.zaltevex.pending.MySubscriptionFragment;
import app.zaltevex.pending.PaymentStatusCallback;
import app.zaltevex.pending.PendingPaymentFragment;
import app.zaltevex.pending.SubscriptionCallback;
import app.network.ApiFactory;
import app.notifications2.NotificationClickAction;
import app.payment.viewmodel.EditProfileForm;
import app.payment.viewmodel.EditProfileFragment;
import app.util5.AppUtils;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.subscribtion.CancelZaltevexPaymentBody;
import com.bellador.app.model.api.response.setting.CountryResponse;
import com.bellador.app.model.common.MessageRequest;
import com.bellador.app.ui.fragments.add.AddBelladorPostFragment;
import com.bellador.app.ui.fragments.add.AddReviewPostFragment;
import com.bellador.app.ui.fragments.add.PostResponseCallback;
import com.bellador.app.ui.fragments.auth.presentation.forgot_password.ForgotPasswordFragment;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

import androidx.navigation.NavController;
import kotlin.jvm.internal.Intrinsics;


public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Receiver of the chosen action, read once per click. Case 0 is the only case whose code
     * handles a null target, by just dismissing the dialog.
     */
    public final Object target;

    /**
     * Despite its name, the first parameter holds whatever target the chosen type expects, not
     * only a NavController.
     */
    public ActionDialogClickListener(Object navController, int requestCode) {
        this.type = requestCode;
        this.target = navController;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                NavController navController = (NavController) obj;
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                // With a NavController the signup screen is rebuilt: any existing signupFragment
                // is popped inclusively so one copy remains, a fresh one is opened, then
                // createAccountFragment is removed so Back skips it. The dialog is not dismissed
                // explicitly on this path.
                if (navController != null) {
                    navController.popBackStack(R.id.signupFragment, true);
                    navController.navigate(R.id.signupFragment, null, null);
                    navController.popBackStack(R.id.createAccountFragment, true);
                    return;
                }
                // Without a NavController the click only closes the dialog.
                dialog.dismiss();
                return;
            case 1:
                AddBelladorPostFragment fragment = (AddBelladorPostFragment) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int i2 = AddBelladorPostFragment.DEFAULT_VALUE;
                fragment.postReview();
                return;
            case 2:
                // Here the target is a PostResponseCallback, and the fragment is read from its
                // fragment field before resubmitting; case 3 takes the same route.
                AddReviewPostFragment this$0 = (AddReviewPostFragment) ((PostResponseCallback) obj).fragment;
                int i3 = 0;
                this$0.submitReview();
                return;
            case 3:
                AddReviewPostFragment addReviewPostFragment = (AddReviewPostFragment) ((PostResponseCallback) obj).fragment;
                int i4 = 0;
                addReviewPostFragment.submitReview();
                return;
            case 4:
                BaseFragment baseFragment = (ForgotPasswordFragment) obj;
                int i5 = ForgotPasswordFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                // Falls back to popping the back stack when this fails
                try {
                    com.bumptech.glide.e_2.D(baseFragment).navigateUp();
                    return;
                } catch (Exception e2) {
                    // The exception is logged before falling back, so a failed navigate-up still
                    // leaves a trace.
                    AppUtils.logException(e2);
                    baseFragment.popBackStackSafely();
                    return;
                }
            case 5:
                EditProfileFragment fragment2 = (EditProfileFragment) obj;
                int i6 = EditProfileFragment.STABLE;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The view model must already hold a draft; checkNotNull throws
                // NullPointerException when it is null.
                EditProfileForm editProfileForm = fragment2.getViewModel().draft;
                Intrinsics.checkNotNull(editProfileForm);
                // which is the tapped row of the list dialog and indexes countries directly, so
                // the list shown must be in the same order as the view model's countries. For
                // example, which = 2 stores the third country's id in the draft.
                editProfileForm.residentCountryId = ((CountryResponse) fragment2.getViewModel().countries.get(which)).getCountryId();
                FormBinding binding = fragment2.getBinding();
                // The title shows the country's Arabic name; String.valueOf turns a null name into
                // the text "null".
                String valueOf = String.valueOf(((CountryResponse) fragment2.getViewModel().countries.get(which)).getArabicName());
                binding.residentCountryTitle.setText(valueOf);
                // 8 is View.GONE, so the country error label is hidden once a country is picked.
                fragment2.getBinding().errorLabelUnderCountry.setVisibility(View.GONE);
                // Run after the draft changes, so the send button reflects the newly chosen
                // country.
                fragment2.updateSendButton();
                return;
            case 6:
                PendingPaymentFragment this$02 = (PendingPaymentFragment) obj;
                int i7 = PendingPaymentFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Loading is switched on before the asynchronous cancel request is queued; the
                // reply goes to a PaymentStatusCallback built with this fragment and kind 0.
                this$02.showLoading(true);
                Context context = MainApplication.appContext;
                // MainApplication.appContext is a static field; this throws if it has not been
                // set.
                Intrinsics.checkNotNull(context);
                // The cancel body carries the pending payment's reference number, so a pending
                // payment must be present.
                ApiFactory.getDefaultApi(context).cancelZaltevexPayment(new CancelZaltevexPaymentBody(this$02.getPendingPayment().getReferenceNumber())).enqueue(new PaymentStatusCallback(this$02, 0));
                return;
            case 7:
                MySubscriptionFragment this$03 = (MySubscriptionFragment) obj;
                int i8 = MySubscriptionFragment.NO_ARG;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.showLoading(true);
                Context context2 = MainApplication.appContext;
                Intrinsics.checkNotNull(context2);
                // Reloads the subscription after showing loading; the reply goes to
                // SubscriptionCallback with kind 1.
                ApiFactory.getDefaultApi(context2).getSubscription().enqueue(new SubscriptionCallback(this$03, 1));
                return;
            case 8:
                MessageRequest messageRequest = (MessageRequest) obj;
                Intrinsics.checkNotNullParameter(messageRequest, "$messageRequest");
                NotificationClickAction onClicked = messageRequest.getOnClicked();
                // The click action is optional; with none attached the click does nothing. With
                // one attached it is handled with true.
                if (onClicked != null) {
                    onClicked.handle(true);
                    return;
                }
                return;
            case 9:
                DeviceLoginDialog loginDialog = (DeviceLoginDialog) obj;
                int i9 = DeviceLoginDialog.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(loginDialog, "this$0");
                // The dialog view is rebuilt with createView(false) and swapped in only when the
                // dialog exists. Any pending job is then applied again.
                View createView = loginDialog.createView(false);
                Dialog dialog2 = loginDialog.dialog;
                if (dialog2 != null) {
                    dialog2.setContentView(createView);
                }
                PendingLoginRequest pendingRequest = loginDialog.pendingJob;
                if (pendingRequest != null) {
                    loginDialog.applyJob(pendingRequest);
                    return;
                }
                return;
            case 10:
                LoginManager loginManager = (LoginManager) obj;
                // When CrashShieldHandler marks LoginGuard as crashing, logout is skipped. Any
                // Throwable from logOut goes to handleThrowable instead of escaping the click.
                if (!CrashShieldHandler.isObjectCrashing(LoginGuard.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(loginManager, "$loginManager");
                        loginManager.logOut();
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, LoginGuard.class);
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                // Cases 11, 12 and default pass the dialog and button index to static handlers,
                // with the target cast to that handler's own class.
                ReportingContainerActivity.j0((ReportingContainerActivity) obj, dialog, which);
                return;
            case 12:
                com.instabug.bug.view.reporting.b_2.S0((com.instabug.bug.view.reporting.b_2) obj, dialog, which);
                return;
            default:
                com.instabug.chat.ui.chat.d_2.P0((com.instabug.chat.ui.chat.d_2) obj, dialog, which);
                return;
        }
    }
}
