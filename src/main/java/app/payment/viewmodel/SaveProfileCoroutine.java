/*
 * Runs the edit-profile save step: it validates the fragment's draft, reveals an error label for
 * each problem, and sends the edit request only when there are none. The draft must already exist.
 * Each error id maps to one label, and most of these labels are hidden again by the field watchers
 * and dialogs when the user edits. On success the view model is set to loading before the request
 * is queued, and ApiCallback with code 3 on the view model receives the reply.
 */
package app.payment.viewmodel;

import android.content.Context;

import android.view.View;
import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.request.setting.EditProfileRequest;

import java.util.ArrayList;
import java.util.Iterator;

import app.network.ApiFactory;
import app.util2.AppHelpers;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

// Validates the profile draft, marks invalid fields, and sends the edit request when valid
public final class SaveProfileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditProfileFragment fragment;

    public SaveProfileCoroutine(EditProfileFragment fragment, Continuation continuation2) {
        super(2, continuation2);
        this.fragment = fragment;
    }

    /**
     * Each launch gets a fresh instance that keeps the same fragment.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new SaveProfileCoroutine(fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body right away with Unit. Nothing in it suspends, so the request is only
        // queued here and not awaited.
        SaveProfileCoroutine coroutine = (SaveProfileCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppHelpers.throwIfFailed(obj);
        int i = EditProfileFragment.STABLE;
        EditProfileFragment editProfileFragment = fragment;
        EditProfileForm editProfileForm = editProfileFragment.getViewModel().draft;
        // A missing draft throws here, before any validation or UI change.
        Intrinsics.checkNotNull(editProfileForm);
        // Error string resource ids for the invalid fields
        ArrayList list = editProfileForm.invalidFieldErrors();
        if (!list.isEmpty()) {
            editProfileFragment.getBinding().scrollView.smoothScrollTo(0, 0);
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each error id reveals its own label, and unknown ids are ignored. For example, a
            // draft missing gender and country shows eighthLabel and sixthLabel.
            switch ((Integer) iterator.next()) {
                case R.string.birth_date_invalide:
                    editProfileFragment.getBinding().fourthLabel.setVisibility(View.VISIBLE);
                    continue;
                case R.string.country_invalid:
                    editProfileFragment.getBinding().sixthLabel.setVisibility(View.VISIBLE);
                    continue;
                case R.string.error_email_invalid:
                    editProfileFragment.getBinding().seventhLabel.setVisibility(View.VISIBLE);
                    continue;
                case R.string.error_empty_wrong_phone_help_form:
                    editProfileFragment.getBinding().fifthLabel.setVisibility(View.VISIBLE);
                    continue;
                case R.string.gender_invalid:
                    editProfileFragment.getBinding().eighthLabel.setVisibility(View.VISIBLE);
                    continue;
                case R.string.user_name_not_valid:
                    editProfileFragment.getBinding().ninthLabel.setVisibility(View.VISIBLE);
                    continue;
                default:
                    continue;
            }
        }
        // Showing errors and sending never both happen. With any error found, nothing is sent and
        // the loading state is not set.
        if (list.isEmpty()) {
            EditProfileViewModel viewModel = editProfileFragment.getViewModel();
            EditProfileForm draft = editProfileFragment.getViewModel().draft;
            Intrinsics.checkNotNull(draft);
            EditProfileRequest request = new EditProfileRequest(draft);
            // The loading state is set before the request is queued, so it is already in place
            // whenever the callback runs.
            ToggleLoading loadingState = new ToggleLoading(true);
            viewModel.mutableState.setValue(loadingState);
            Context context = MainApplication.appContext;
            Intrinsics.checkNotNull(context);
            ApiFactory.getDefaultApi(context).editProfile(request).enqueue(new ApiCallback(viewModel, 3));
        }
        return Unit.INSTANCE;
    }
}
