/*
 * A base alert dialog fragment that shows one AlertRequest. onCreate has to run first: it reads
 * the request from the arguments under alertRequestKey and fails if there is none. setupViews then
 * stores the binding, fills in the title, description and both button labels, applies two
 * typefaces, and shows the icon when the request has one. onPositiveAction calls onActionCallback
 * when it is set, and onDismissed always calls onDismissCallback. Subclasses override these two
 * hooks to add their own behaviour.
 */
package app.basefragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.databinding2.FragmentBelladorAlertDialogBinding;
import app.databinding2.ShadowItemBinding;

import com.bellador.app.R;

import app.book.navigation.FontHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import app.runtime.DispatchingLambda;

public class BelladorAlertDialog extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only in onCreate; every read in setupViews checks it and throws if onCreate has not
     * run.
     */
    public AlertRequest alertRequest;
    public final String alertRequestKey = "alertRequestArg";
    /**
     * Stored at the start of setupViews; getBinding throws while this is still null.
     */
    public FragmentBelladorAlertDialogBinding binding13;
    /**
     * Optional; while it is null, a positive action does nothing.
     */
    public Function1 onActionCallback;
    public Function1 onDismissCallback;

    /** A dialog that shows request: the request goes in its arguments under alertRequestArg. */
    public static BelladorAlertDialog newInstance(AlertRequest request) {
        BelladorAlertDialog dialog = new BelladorAlertDialog();
        android.os.Bundle args = new android.os.Bundle();
        args.putParcelable(dialog.alertRequestKey, request);
        dialog.setArguments(args);
        return dialog;
    }

    public BelladorAlertDialog() {
        // Unlike onActionCallback, the dismiss callback gets a value at construction, so
        // onDismissed can call it without a null check.
        this.onDismissCallback = new DispatchingLambda(this, 21);
    }

    public final int getStyle() {
        return 0;
    }

    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_bellador_alert_dialog;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        // Stored before any getBinding() call below, because getBinding throws while the field is
        // unset.
        this.binding13 = (FragmentBelladorAlertDialogBinding) requireBinding();
        ((ShadowItemBinding) getBinding()).fragment = this;
        // Marks dirty bit 1 under the binding's lock so that the rebind requested next picks up
        // the fragment variable set just above.
        synchronized (((ShadowItemBinding) getBinding())) {
            ((ShadowItemBinding) getBinding()).mDirtyFlags |= 1;
        }
        ((ShadowItemBinding) getBinding()).notifyChange();
        ((ShadowItemBinding) getBinding()).requestRebind();
        Context requireContext = requireContext();
        // Both faces come from font names kept in string resources. The roman face goes to the
        // description only; the bold face goes to the title and both button labels.
        Typeface loadTypeface = FontHelper.loadTypeface(getString(R.string.font_roman), false, requireContext);
        Context requireContext2 = requireContext();
        Typeface loadTypeface2 = FontHelper.loadTypeface(getString(R.string.font_bold), false, requireContext2);
        FragmentBelladorAlertDialogBinding binding = getBinding();
        AlertRequest alertRequest = this.alertRequest;
        if (alertRequest == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertRequest");
            throw null;
        }
        // Mapping used below: title goes to actionText, description to captionText, accept label
        // to labelText, and dismiss label to valueText.
        binding.actionText.setText(alertRequest.title);
        FragmentBelladorAlertDialogBinding binding2 = getBinding();
        AlertRequest alertRequest2 = this.alertRequest;
        if (alertRequest2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertRequest");
            throw null;
        }
        binding2.captionText.setText(alertRequest2.description);
        FragmentBelladorAlertDialogBinding binding3 = getBinding();
        AlertRequest alertRequest3 = this.alertRequest;
        if (alertRequest3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertRequest");
            throw null;
        }
        binding3.labelText.setText(alertRequest3.acceptActionString);
        FragmentBelladorAlertDialogBinding binding4 = getBinding();
        AlertRequest alertRequest4 = this.alertRequest;
        if (alertRequest4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertRequest");
            throw null;
        }
        binding4.valueText.setText(alertRequest4.dismissActionString);
        getBinding().actionText.setTypeface(loadTypeface2);
        getBinding().captionText.setTypeface(loadTypeface);
        getBinding().labelText.setTypeface(loadTypeface2);
        getBinding().valueText.setTypeface(loadTypeface2);
        TextView textView = getBinding().labelText;
        Intrinsics.checkNotNullExpressionValue(textView, "bi.actionButton");
        com.bumptech.glide.g_2.o0(textView);
        TextView textView2 = getBinding().valueText;
        Intrinsics.checkNotNullExpressionValue(textView2, "bi.cancelButton");
        com.bumptech.glide.g_2.o0(textView2);
        AlertRequest alertRequest5 = this.alertRequest;
        if (alertRequest5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertRequest");
            throw null;
        }
        Integer num = alertRequest5.icon;
        // The icon view is updated only when the request has an icon; with a null icon, the image
        // from the layout is left unchanged.
        if (num != null) {
            int intValue = num.intValue();
            ImageView imageView = getBinding().trailingIcon;
            imageView.setImageResource(intValue);
            com.bumptech.glide.g_2.N0(imageView);
        }
    }

    // Removes the generic alert if it is showing; otherwise closes this dialog.
    public final void dismissIfShown() {
        // Any null along the way ends in popBackStackSafely: no activity, no fragment manager, no
        // fragment tagged GenericAlertDialog, or a null result from the removal transaction.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                Fragment fragment = supportFragmentManager.findFragmentByTag("GenericAlertDialog");
                if (fragment != null) {
                    FragmentActivity currentActivity = getActivity();
                    FragmentManager currentFragmentManager;
                    Integer commitId;
                    if (currentActivity != null && (currentFragmentManager = currentActivity.getSupportFragmentManager()) != null) {
                        // The tagged fragment is removed in a new transaction. A non-null result
                        // from committing it returns early, and this dialog stays open.
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(currentFragmentManager);
                        transaction.l(fragment);
                        commitId = transaction.j(false);
                    } else {
                        commitId = null;
                    }
                    if (commitId != null) {
                        return;
                    }
                }
            }
        }
        popBackStackSafely();
    }

    public final FragmentBelladorAlertDialogBinding getBinding() {
        // Throws an uninitialized-property exception named "bi" when setupViews has not yet stored
        // the binding.
        FragmentBelladorAlertDialogBinding listItemBinding2 = this.binding13;
        if (listItemBinding2 != null) {
            return listItemBinding2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bi");
        throw null;
    }

    /**
     * The base behaviour hands this dialog to the callback; AnonymousBlockDialog overrides the
     * method and does not call it.
     */
    public void onPositiveAction() {
        Function1 function1 = this.onActionCallback;
        if (function1 != null) {
            function1.invoke(this);
        }
    }

    /**
     * AnonymousBlockDialog calls this first, so the callback runs before its pending action.
     */
    public void onDismissed() {
        this.onDismissCallback.invoke(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Missing arguments and a missing parcelable both give null, which checkNotNull turns into
        // an exception, so this dialog cannot be created without a request.
        AlertRequest alertRequest = arguments != null ? (AlertRequest) arguments.getParcelable(this.alertRequestKey) : null;
        Intrinsics.checkNotNull(alertRequest);
        this.alertRequest = alertRequest;
    }
}
