/*
 * Handles Retrofit responses for the edit-profile screen, and the constructor's kind picks the
 * branch. Kind 0 resolves a country from the server's country code, 1 stores a sorted country
 * list, 2 handles the option list, and any other value counts as a successful submit. Each
 * response branch passes the response to ApiErrorHandler.handleResponse first and reads the body
 * only when that returns true. Results reach the screen through fields of the shared
 * EditProfileViewModel or through its mutableState, which EditProfileFragment collects.
 */
package app.payment.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import com.bellador.app.MainApplication;
import com.bellador.app.model.api.base.BelladorApiException;
import com.bellador.app.model.api.base.ApiResponse;
import com.bellador.app.model.api.base.ErrorInfo;
import com.bellador.app.model.api.response.CountryIpResponse;
import com.bellador.app.model.common.CountryCode;

import java.util.ArrayList;
import java.util.Collection;

import app.callbacks3.ItemComparator;
import app.util6.ApiErrorHandler;
import app.tasks.CharClass;
import logging.EventLogger;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One class serves several requests, and kind is fixed per instance, so a callback built with kind
 * 1 stores into countries whatever call it is attached to.
 */
public final class ApiCallback implements Callback {
    public final int kind;
    public final EditProfileViewModel viewModel;

    public ApiCallback(EditProfileViewModel vm, int kind) {
        this.kind = kind;
        this.viewModel = vm;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch(this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                // The body is read only when handleResponse returns true, so a response it rejects
                // leaves the view model untouched.
                if (ApiErrorHandler.handleResponse(new BelladorApiException(info), response, this, call)) {
                    Context context = MainApplication.appContext;
                    Intrinsics.checkNotNull(context);
                    Resources resources = context.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "MainApplication.getAppContext().resources");
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    // When findCountry finds no match for the server's code, code is null, the
                    // draft's contactCode is set to null and a CountryLoaded with a null country
                    // is still emitted.
                    CountryCode code = CharClass.findCountry(resources,
                            ((CountryIpResponse) ((ApiResponse) body).result).getCountryCode());
                    EditProfileForm form = this.viewModel.draft;
                    // The draft must already be set on the view model when this response arrives,
                    // or this check throws NullPointerException.
                    Intrinsics.checkNotNull(form);
                    form.contactCode = code != null ? code.getCode() : null;
                    CountryLoaded loaded = new CountryLoaded();
                    loaded.country = code;
                    // A MutableStateFlow skips a value equal to its current one, so a
                    // CountryLoaded with the same country as the current state is not delivered
                    // again.
                    this.viewModel.mutableState.setValue(loaded);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handleResponse(new BelladorApiException(info), response, this, call)) {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    Iterable items = (Iterable) body;
                    // The sorted copy replaces countries as a whole, so readers see either the old
                    // list or the complete sorted one.
                    Collection sorted = (Collection) kotlin.collections.CollectionsKt.sortedWith(items, new ItemComparator(13));
                    ArrayList list = new ArrayList<>(sorted);
                    this.viewModel.countries = list;
                }
                return;
            }
            // Kind 2 is used for the option-list request made in EditProfileFragment.setupViews.
            case 2: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handleResponse(new BelladorApiException(info), response, this, call)) {
                    Object body = response.body();
                    Intrinsics.checkNotNull(body);
                    ArrayList options = (ArrayList) body;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                ErrorInfo info = com.bumptech.glide.f_2.U(response);
                if (ApiErrorHandler.handleResponse(new BelladorApiException(info), response, this, call)) {
                    // SubmitSuccess is one shared instance, so a second success while the state
                    // still holds it is not re-emitted.
                    this.viewModel.mutableState.setValue(SubmitSuccess.INSTANCE);
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Failures are also handled per kind, and only the default kind changes the screen's
        // state.
        switch(this.kind) {
            case 0:
                EventLogger.logFailure(call, "call", t, "t", t);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                return;
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Loading is turned off before the error is set, and a state flow keeps only its
                // latest value, so a slow collector may see only the ShowError.
                this.viewModel.mutableState.setValue(new ToggleLoading(false));
                String localizedMessage = t.getLocalizedMessage();
                // A Throwable whose localized message is null makes this check throw, and then no
                // ShowError is emitted.
                Intrinsics.checkNotNullExpressionValue(localizedMessage, "t.localizedMessage");
                ShowError error = new ShowError();
                error.error = localizedMessage;
                this.viewModel.mutableState.setValue(error);
                return;
            }
        }
    }
}
