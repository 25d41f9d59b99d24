/*
 * Builds the edit-profile screen. setupViews binds the layout, starts collecting the view model's
 * state, shows loading and sends the profile, country-list and option-list requests, whose
 * callbacks write back into the shared EditProfileViewModel. Each text field gets a
 * FieldTextWatcher tagged with its own index, and updateSendButton sets the send button's
 * background from the draft's field errors. A picked image comes back through onActivityResult, is
 * stored on the draft as a File and is shown in the avatar view through Glide. The field bi must
 * be assigned before any getBinding call, and setupViews does that first.
 */
package app.payment.viewmodel;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.api.response.setting.GetProfileForEditResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.network.ApiFactory;
import app.basefragment.BaseFragment;
import app.databinding2.EditProfileBinding;
import app.databinding2.FormBinding;
import app.callbacks.DispatchLambda;
import app.util6.ApiErrorHandler;
import files.FileUtils;
import app.report.DismissDialogClickListener;
import app.persistence.ReaderUtils;
import app.text2.NewlineLimitFilter;
import app.ui.util.BackActionListener;
import glide.GlideRequest;
import glide.GlideRequests;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class EditProfileFragment extends BaseFragment implements BackActionListener {
    public static final int STABLE;
    public FormBinding bi;
    /**
     * The view model is created on first use by LazyViewModelProvider, and every later
     * getViewModel call returns that same instance.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(new LazyViewModelProvider(this, 1));

    static {
        STABLE = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.edit_profile_fragment;
    }

    public final boolean hasToolbar() {
        return false;
    }

    @Override
    public final int getMenuRes() {
        return 0;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        // bi has to be assigned first, because the cast below goes through getBinding, which
        // throws UninitializedPropertyAccessException while bi is null.
        this.bi = (FormBinding) this.requireBinding();
        EditProfileBinding binding = (EditProfileBinding) this.getBinding();
        binding.mFragment = this;
        synchronized (binding) {
            // The dirty bit is set under the binding's own lock, and then a rebind is requested,
            // so the binding runs again with the fragment it now holds.
            binding.mDirtyFlags |= 1L;
        }
        binding.notifyChange();
        binding.requestRebind();
        // The collector gets the view lifecycle owner's scope, which is cancelled when the view is
        // destroyed, so state collection is tied to the view rather than the fragment.
        xw.f_2.h(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), null, 0, (kotlin.jvm.functions.Function2) (scope, cont) -> new RepeatOnStartedCollector(this).invoke((kotlin.coroutines.Continuation) cont), 3);

        EditProfileViewModel evm = this.getViewModel();
        // Loading is shown before any request is sent, and the state flow starts at Idle, so this
        // arrives as a change.
        evm.mutableState.setValue(new ToggleLoading(true));

        Context it = MainApplication.appContext;
        Intrinsics.checkNotNull(it);
        // Each request reads MainApplication.appContext again and checks it, so a null application
        // context throws before that request is sent.
        Call<GetProfileForEditResponse> call = ApiFactory.getApi(it).getProfileForEdit();
        Intrinsics.checkNotNullExpressionValue(call, "getApi(MainApplication.g\u2026Context()).profileForEdit");
        // The profile load goes through ReaderUtils.enqueue with a DispatchLambda bound to the
        // view model, and the two list requests below are enqueued with ApiCallback kinds 1 and 2.
        // Their responses complete asynchronously in no set order.
        ReaderUtils.enqueue(call, 7, "load_profile", new DispatchLambda(evm,  12));
        Context it2 = MainApplication.appContext;
        Intrinsics.checkNotNull(it2);
        ApiFactory.getApi(it2).getCountryList().enqueue(new ApiCallback(evm,  1));
        Context it3 = MainApplication.appContext;
        Intrinsics.checkNotNull(it3);
        ApiFactory.getApi(it3).getOptionList().enqueue(new ApiCallback(evm,  2));

        TextView contactField = this.getBinding().contactField;
        Intrinsics.checkNotNullExpressionValue(contactField, "bi.contactField");
        // All fields share one watcher class and differ only in the index passed, from 0 for
        // contactField to 6 for bioEditText.
        contactField.addTextChangedListener(new FieldTextWatcher(this, 0));
        TextView userNameEditText = this.getBinding().userNameEditText;
        Intrinsics.checkNotNullExpressionValue(userNameEditText, "bi.userNameEditText");
        userNameEditText.addTextChangedListener(new FieldTextWatcher(this, 1));
        TextView emailEditText = this.getBinding().emailEditText;
        Intrinsics.checkNotNullExpressionValue( emailEditText, "bi.emailEditText");
        emailEditText.addTextChangedListener(new FieldTextWatcher(this, 2));
        TextView officialSiteEditText = this.getBinding().officialSiteEditText;
        Intrinsics.checkNotNullExpressionValue( officialSiteEditText, "bi.officialSiteEditText");
        officialSiteEditText.addTextChangedListener(new FieldTextWatcher(this, 3));
        TextView twitterText = this.getBinding().twitterText;
        Intrinsics.checkNotNullExpressionValue( twitterText, "bi.twitterText");
        twitterText.addTextChangedListener(new FieldTextWatcher(this, 4));
        TextView facebookText = this.getBinding().facebookText;
        Intrinsics.checkNotNullExpressionValue( facebookText, "bi.facebookText");
        facebookText.addTextChangedListener(new FieldTextWatcher(this, 5));
        TextView bioEditText = this.getBinding().bioEditText;
        Intrinsics.checkNotNullExpressionValue(bioEditText, "bi.bioEditText");
        bioEditText.addTextChangedListener(new FieldTextWatcher(this, 6));
        // setFilters replaces any filters already on the bio field, which leaves
        // NewlineLimitFilter as its only one.
        this.getBinding().bioEditText.setFilters((InputFilter[])(new NewlineLimitFilter[]{new NewlineLimitFilter()}));
    }

    public final void updateSendButton() {
        // The button is reset to the disabled background on every call and switched back only when
        // the draft reports no invalid fields. Only the background changes here, not whether the
        // button is enabled.
        this.getBinding().sendButton.setBackgroundResource(R.drawable.send_button_disabled);
        EditProfileForm form = this.getViewModel().draft;
        // The draft must be set on the view model before this is called, or this check throws.
        Intrinsics.checkNotNull(form);
        if (form.invalidFieldErrors().isEmpty()) {
            this.getBinding().sendButton.setBackgroundResource(R.drawable.send_button);
        }
    }

    public final void showListDialog(String title, ArrayList array, DialogInterface.OnClickListener listener) {
        Activity activity = this.requireActivity();
        // The dialog is skipped while the activity is finishing or destroyed, so no window is
        // shown on an activity that is going away.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
            builder.setTitle(title);
            // Copying into a String array requires every item to be a String, and any other
            // element type throws ArrayStoreException.
            builder.setItems((CharSequence[])array.toArray(new String[0]), listener);
            builder.setPositiveButton("تم", new DismissDialogClickListener(5));
            builder.show();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until bi is assigned, which setupViews does
     * first.
     */
    public final FormBinding getBinding() {
        FormBinding bi = this.bi;
        if (bi != null) {
            return bi;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    public final EditProfileViewModel getViewModel() {
        return (EditProfileViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the request code held in the view model's mode, 1, with
        // Activity.RESULT_OK (-1) are handled. A cancelled pick or a null Intent leaves the draft
        // unchanged.
        if (requestCode == this.getViewModel().mode && resultCode == -1) {
            if (data == null) {
                return;
            }

            try {
                Uri selectedImage = data.getData();
                Intrinsics.checkNotNull(selectedImage);
                EditProfileForm form = this.getViewModel().draft;
                Intrinsics.checkNotNull(form);
                FragmentActivity context = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                // The picked Uri is turned into a File and stored on the draft first, so the Glide
                // load below shows the same file the draft holds.
                form.chosenProfileFile = FileUtils.getFile(context, selectedImage);

                GlideRequests requests = (GlideRequests) Glide.with(this);
                EditProfileForm chosenForm = this.getViewModel().draft;
                Intrinsics.checkNotNull(chosenForm);
                File chosenFile = chosenForm.chosenProfileFile;
                ((GlideRequest) ((GlideRequest) requests.e()).load(chosenFile)).W().into(this.getBinding().avatarImage);
            } catch (IOException ioException) {
                ioException.printStackTrace();
                FragmentActivity context = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                String errorMessage = this.getString(R.string.something_wrong_occured);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.something_wrong_occured)");
                ApiErrorHandler.showMessage(context, errorMessage, 1);
            } catch (Exception exception) {
                exception.printStackTrace();
                FragmentActivity context = this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                String errorMessage = this.getString(R.string.something_wrong_occured);
                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.something_wrong_occured)");
                ApiErrorHandler.showMessage(context, errorMessage, 1);
            }
        }
    }
}
