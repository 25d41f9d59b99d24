/*
 * Handles one auth event sent to the second sign-up step, choosing what to do from the event's
 * runtime type. create stores the event in p$0 on a new instance, and invoke then runs
 * invokeSuspend once on that instance. Loading toggles go to a hosting LoginActivity.
 * NavigateToVerification writes email, phone and country code into the shared SearchViewModel,
 * advances its page and posts OnErrorCode. Two navigation events show field errors on the binding,
 * OnPhoneChanged shows a short message, and ShowMessage opens a two-button dialog. The body never
 * suspends: each branch either returns Unit.INSTANCE or throws.
 */
package app.registration;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bellador.app.R;
import com.bellador.app.ui.activities.auth.LoginActivity;

import app.auth.state.AuthEvent;
import app.auth.state.NavigateToEmailLogin;
import app.auth.state.NavigateToPassword;
import app.auth.state.NavigateToVerification;
import app.auth.state.OnErrorCode;
import app.auth.state.OnPhoneChanged;
import app.auth.state.OnToggleLoading;
import app.auth.state.ShowMessage;
import app.base.RtlBaseActivity;
import app.databinding2.FragmentSecondStepCreatingAccountBinding;
import app.gallery.DialogButtonListener;
import app.model2.EmailSignupModel;
import app.profile2.SearchViewModel;
import app.tasks.CharClass;
import app.util2.AppHelpers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.util6.ApiErrorHandler;

public final class AuthEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the event that create assigns and that invokeSuspend reads once. If an instance is
     * built through the constructor alone, it stays null, no instanceof branch matches, and the
     * body just returns Unit.
     */
    public Object p$0;

    public final SecondStepFragment fragment;


    /**
     * Arity 2 matches the Function2 shape that invoke exposes, with event and continuation as its
     * two arguments.
     */
    public AuthEventCoroutine(SecondStepFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        AuthEvent event = (AuthEvent) this.p$0;
        if (event instanceof OnToggleLoading) {
            // The cast is guarded, so under any other host activity the loading event is dropped
            // and has no effect.
            LoginActivity loginActivity = this.fragment.getActivity() instanceof LoginActivity ? (LoginActivity) this.fragment.getActivity() : null;

            if (loginActivity != null)
                RtlBaseActivity.updateLoading(loginActivity, ((OnToggleLoading) event).isLoading);

        } else if (event instanceof NavigateToVerification) {
            int defaultPosition = SecondStepFragment.defaultPosition;
            SearchViewModel createAccountViewModel = fragment.getCreateAccountViewModel();
            String email = ((NavigateToVerification) event).email;
            String phoneNumber = ((NavigateToVerification) event).phoneNumber;
            // The country code comes from the same view model's query string, not from the event.
            String countryCode = fragment.getCreateAccountViewModel().query;
            createAccountViewModel.getClass();
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            EmailSignupModel emailSignupModel = createAccountViewModel.uiState;
            // uiState is replaced before page is advanced and before the state is posted, so any
            // observer of OnErrorCode sees the new email, phone and country code.
            createAccountViewModel.uiState = EmailSignupModel.copy(emailSignupModel, null, 0, null, email, phoneNumber, countryCode, null, 71);
            // For example, page 1 becomes 2, and the posted OnErrorCode carries 2.
            createAccountViewModel.page += 1;

            createAccountViewModel.mutableState.setValue(new OnErrorCode(createAccountViewModel.page));

        } else if (event instanceof NavigateToPassword) {
            // When binding3 is null, the code below throws UninitializedPropertyAccessException
            // naming "bi", and nothing is caught here.
            FragmentSecondStepCreatingAccountBinding bi = this.fragment.binding3;

            if (bi != null) {
                String text = ((NavigateToPassword) event).email;
                // The email field of NavigateToPassword is shown as the error text on nameInput.
                bi.nameInput.showError(text);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;

        } else if (event instanceof NavigateToEmailLogin) {
            FragmentSecondStepCreatingAccountBinding bi = this.fragment.binding3;
            if (bi != null) {
                String text = ((NavigateToEmailLogin) event).email;
                // Same pattern as above, but the text goes to emailInput as its error.
                bi.emailInput.showError(text);
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bi");
            throw null;

        } else if (event instanceof OnPhoneChanged) {
            // requireContext throws IllegalStateException if the fragment is no longer attached,
            // so this branch only works while it is.
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String value = ((OnPhoneChanged) event).phone;
            ApiErrorHandler.showMessage(context, value, 1);

        } else if (event instanceof ShowMessage) {
            String message = ((ShowMessage) event).message;
            String string = this.fragment.getString(R.string.create_new_account);
            String string2 = this.fragment.getString(R.string.login_to_your_account);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.create_new_account)");
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.login_to_your_account)");
            Fragment currentFragment = fragment;
            // Both buttons use the same handler class, told apart by the index 0 or 1 and bound to
            // the same fragment.
            DialogClickHandler positiveClickListener = new DialogClickHandler(this.fragment, 0);
            DialogClickHandler negativeClickListener = new DialogClickHandler(this.fragment, 1);
            Intrinsics.checkNotNullParameter(message, "message");
            // The dialog is built on the fragment's current context and shown right away, with an
            // empty title.
            AlertDialog.Builder builder = new AlertDialog.Builder(currentFragment.getContext());
            builder.setTitle("");
            builder.setMessage(message);
            builder.setPositiveButton(string, new DialogButtonListener(0, positiveClickListener));
            builder.setNegativeButton(string2, new DialogButtonListener(1, negativeClickListener));
            AlertDialog alertDialog = builder.create();
            Intrinsics.checkNotNullExpressionValue(alertDialog, "Builder(context).run {\n \u2026 }\n        create()\n    }");
            alertDialog.show();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create builds a fresh instance holding p1, and the body then runs synchronously; the
        // result is always Unit.INSTANCE.
        AuthEventCoroutine coroutine = (AuthEventCoroutine) create((AuthEvent) p1, (Continuation) p2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        // Each call makes a new instance, so events dispatched one after another never share a
        // p$0.
        AuthEventCoroutine coroutine = new AuthEventCoroutine(fragment, p2);
        coroutine.p$0 = p1;

        return coroutine;
    }
}
