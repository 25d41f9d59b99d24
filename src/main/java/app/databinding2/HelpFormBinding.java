/*
 * Binds the help form screen and runs its six tap actions through one onCallback() switch. The
 * constructor stores the views from mapBindings, applies two fonts and creates six ClickCallback
 * objects, each carrying one case number. invalidateAll() then sets the dirty flags and asks for a
 * rebind, and executeBindings() attaches those callbacks to six views. Every action reads the
 * bound HelpFormFragment and does nothing while it is null. Most actions add a picker fragment
 * over android.R.id.content after storing its result callback in a static field. The submit action
 * validates the request and either opens a bug report or shows an error on the matching widget.
 */
package app.databinding2;

import android.app.Application;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.common.HelpFormRequest;
import com.bellador.app.model.common.subs.SubscriptionIssue;
import com.bellador.app.ui.custom_view.other.CustomTextInputLayout;
import com.bumptech.glide.g_2;
import com.google.android.material.textfield.TextInputEditText;
import com.instabug.bug.BugReporting;
import com.google.gson.internal.f_2;
import binding.BindingUtils;
import app.databinding.listeners.ClickCallback;
import app.databinding.listeners.ClickListener;
import app.help.ChoseFromFragment;
import app.help.ContactOptionListener;
import app.help.CountryCodesFragment;
import app.help.HelpFormFragment;
import app.help.StringDrawCallback;
import app.payment.SubscriptionFlow;
import app.persistence.ReaderUtils;
import app.registration.CountryCodeSelectedCallback;
import app.startup2.ActivityLifecycleListener;
import androidx.fragment.app.a_2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class HelpFormBinding extends FormScreenBinding implements ClickListener {

    /**
     * Slots 7 to 23 come from these ids. Slots 0 to 6 are cast directly in the constructor: 0 is
     * the NestedScrollView and 6 the FrameLayout kept as mboundView6.
     */
    public static final SparseIntArray VIEW_INDEXES;

    public final ClickCallback closeListener;

    public final ClickCallback contactListener;

    public final FrameLayout mboundView6;

    public final ClickCallback paymentMethodsListener;

    public final ClickCallback sendListener;

    public final ClickCallback submitListener;

    public final ClickCallback backListener;

    /**
     * Read and cleared only under synchronized(this). Zero means no bind pass is pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEXES = sparseIntArray;
        sparseIntArray.put(R.id.what_issues_label, 7);
        VIEW_INDEXES.put(R.id.issue_title, 8);
        VIEW_INDEXES.put(R.id.unfold_arrow, 9);
        VIEW_INDEXES.put(R.id.explain_issue, 10);
        VIEW_INDEXES.put(R.id.explain_issue_edit_text_layout, 11);
        VIEW_INDEXES.put(R.id.explain_issue_edit_text, 12);
        VIEW_INDEXES.put(R.id.payment_methods_container, 13);
        VIEW_INDEXES.put(R.id.payment_methods, 14);
        VIEW_INDEXES.put(R.id.error_label_under_payment, 15);
        VIEW_INDEXES.put(R.id.how_to_communicate, 16);
        VIEW_INDEXES.put(R.id.communicate_title, 17);
        VIEW_INDEXES.put(R.id.communicate_unfold_arrow, 18);
        VIEW_INDEXES.put(R.id.communcation_label, 19);
        VIEW_INDEXES.put(R.id.enter_contact_method, 20);
        VIEW_INDEXES.put(R.id.contact_field, 21);
        VIEW_INDEXES.put(R.id.error_label_under_contact, 22);
        VIEW_INDEXES.put(R.id.send_button, 23);
    }

    public HelpFormBinding(View view) {
        this(view, mapBindings(view, 24, null, VIEW_INDEXES));
    }

    private HelpFormBinding(View view, Object[] bindings) {
        // The base class receives sixteen of the slots. Slot 0 and slot 6 are handled below
        // because the base class does not take them.
        super(null, view, (TextView) bindings[19], (ConstraintLayout) bindings[4], (TextView) bindings[17], (EditText) bindings[21], (TextView) bindings[22], (TextView) bindings[15], (TextInputEditText) bindings[12], (CustomTextInputLayout) bindings[11], (TextView) bindings[8], (RecyclerView) bindings[14], (LinearLayout) bindings[13], (TextView) bindings[5], (Button) bindings[23], (TextView) bindings[3], (ImageView) bindings[1], (ConstraintLayout) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[6];
        this.mboundView6 = frameLayout;
        frameLayout.setTag(null);
        // Fonts are applied once, at construction. executeBindings() never touches them.
        BindingUtils.applyFont(this.emptyText, R.string.font_roman);
        BindingUtils.applyFont(this.counterText, R.string.font_bold);
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        // The second argument is the case that onCallback() runs: 1 pops the back stack, 2 opens
        // the issue picker, 3 the benefits list, 4 the contact method picker, 5 the country codes
        // list, 6 submits.
        this.closeListener = new ClickCallback(this, 2, 0);
        this.paymentMethodsListener = new ClickCallback(this, 5, 0);
        this.contactListener = new ClickCallback(this, 3, 0);
        this.backListener = new ClickCallback(this, 1, 0);
        this.submitListener = new ClickCallback(this, 6, 0);
        this.sendListener = new ClickCallback(this, 4, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Listeners are attached only when bit 2 is set. That bit comes from the constructor's -1
        // or from invalidateAll().
        if ((flags & 2) != 0) {
            // Go by the case numbers, not the field names. rootLayout gets case 4, mboundView6
            // case 6, emptyText case 5, counterText case 3, iconImage case 1 and contentLayout
            // case 2.
            this.rootLayout.setOnClickListener(this.sendListener);
            this.mboundView6.setOnClickListener(this.submitListener);
            this.emptyText.setOnClickListener(this.paymentMethodsListener);
            this.counterText.setOnClickListener(this.contactListener);
            this.iconImage.setOnClickListener(this.backListener);
            this.contentLayout.setOnClickListener(this.closeListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // hasPendingBindings() stays true from here until the next executeBindings() clears the
        // flags.
        requestRebind();
    }

    @Override // app.databinding.listeners.ClickListener
    public final void onCallback(int callbackId) {
        switch (callbackId) {
            case 1:
                HelpFormFragment helpFormFragment = this.viewModel;
                if (helpFormFragment != null) {
                    helpFormFragment.popBackStackSafely();
                    return;
                }
                return;
            case 2:
                HelpFormFragment helpFormFragment2 = this.viewModel;
                if (helpFormFragment2 != null) {
                    // Each SubscriptionIssue becomes a StringDrawRes holding its id and title, in
                    // the order getSubscriptionIssues() returns them.
                    ArrayList arrayList = new ArrayList();
                    for (SubscriptionIssue subscriptionIssue : SubscriptionFlow.getSubscriptionIssues()) {
                        arrayList.add(new com.bellador.app.model.common.StringDrawRes(subscriptionIssue.getId(), subscriptionIssue.getTitle()));
                    }
                    // The picker's result listener is set in a static field before the transaction
                    // is committed. It gets mode 1 here, while case 4 uses 0.
                    ChoseFromFragment.sharedInstance = new ContactOptionListener(helpFormFragment2, 1);
                    androidx.fragment.app.FragmentTransaction beginUniqueTransaction = ReaderUtils.beginTransaction(helpFormFragment2.requireActivity());
                    // When beginTransaction returns null, nothing is shown. Unlike cases 3, 4 and
                    // 5, this case then returns without passing the root view to g_2.Z.
                    if (beginUniqueTransaction != null) {
                        // getSubscriptionIssue() must not return null here, or getId() throws
                        // before the fragment is added.
                        beginUniqueTransaction.add(android.R.id.content, app.help.ChoseFromFragment.newInstance(arrayList, false, helpFormFragment2.getString(R.string.what_issue_faced), helpFormFragment2.getSubscriptionIssue().getId()), null);
                        // commitAllowingStateLoss lets the commit go through even after the
                        // activity has saved its state. Such a commit can be lost if that state is
                        // restored.
                        beginUniqueTransaction.commitAllowingStateLoss();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                HelpFormFragment helpFormFragment3 = this.viewModel;
                if (helpFormFragment3 != null) {
                    helpFormFragment3.getSubscriptionIssue();
                    ArrayList arrayList2 = new ArrayList();
                    // Options through_phone, through_whatsapp and through_email get ids 0, 1 and
                    // 2. The picker receives the current contact option's id as its last argument.
                    arrayList2.add(new com.bellador.app.model.common.StringDrawRes(0, helpFormFragment3.getString(R.string.through_phone)));
                    arrayList2.add(new com.bellador.app.model.common.StringDrawRes(1, helpFormFragment3.getString(R.string.through_whatsapp)));
                    arrayList2.add(new com.bellador.app.model.common.StringDrawRes(2, helpFormFragment3.getString(R.string.through_email)));
                    ChoseFromFragment.sharedInstance = new ContactOptionListener(helpFormFragment3, 0);
                    androidx.fragment.app.FragmentTransaction beginUniqueTransaction2 = ReaderUtils.beginTransaction(helpFormFragment3.requireActivity());
                    if (beginUniqueTransaction2 != null) {
                        beginUniqueTransaction2.add(android.R.id.content, app.help.ChoseFromFragment.newInstance(arrayList2, false, helpFormFragment3.getString(R.string.how_to_communicate), helpFormFragment3.getContactOption().getId()), null);
                        beginUniqueTransaction2.commitAllowingStateLoss();
                    }
                    // Runs whether or not a transaction could be started. Both binding and its
                    // root must be non-null, or checkNotNull throws.
                    ViewDataBinding dataBinding = helpFormFragment3.binding;
                    Intrinsics.checkNotNull(dataBinding);
                    View view = dataBinding.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view, "bi.root");
                    g_2.Z(view);
                    return;
                }
                return;
            case 6:
                Context appContext;
                HelpFormFragment helpFormFragment4 = this.viewModel;
                if (helpFormFragment4 != null) {
                    // The request's toString() becomes the description handed to the bug report
                    // when validation passes.
                    HelpFormRequest buildRequest = helpFormFragment4.buildRequest();
                    // -1 means the request passed validation, otherwise it is the error message id
                    int validationResult = g_2.c1(buildRequest);
                    if (validationResult == -1) {
                        String description = buildRequest.toString();
                        Intrinsics.checkNotNullParameter(description, "manualDescriptionString");
                        appContext = MainApplication.appContext;
                        // appContext must be set, and it must be the Application itself: a null
                        // fails this check, and any other Context fails the cast below.
                        Intrinsics.checkNotNull(appContext);
                        ((Application) appContext).registerActivityLifecycleCallbacks(new ActivityLifecycleListener(1, description, true));
                        // The form is popped right after the report is shown, so on success the
                        // user does not return to it.
                        BugReporting.show(0, 16);
                        helpFormFragment4.popBackStackSafely();
                        ViewDataBinding dataBinding2 = helpFormFragment4.binding;
                        Intrinsics.checkNotNull(dataBinding2);
                        View view2 = dataBinding2.getRoot();
                        Intrinsics.checkNotNullExpressionValue(view2, "bi.root");
                        g_2.Z(view2);
                        return;
                    }
                    // The error id decides which widget shows the problem. Email and phone errors
                    // set hintText and give inputField the error background. The payment method
                    // error only makes errorText visible and leaves its text as it is. The empty
                    // form error is set on inputLayout. Any other id falls to default: nothing is
                    // shown and nothing is sent.
                    switch (validationResult) {
                        case R.string.error_email_invalid:
                        case R.string.error_empty_wrong_phone_help_form:
                            FormScreenBinding formScreenBinding = helpFormFragment4.binding;
                            Intrinsics.checkNotNull(formScreenBinding);
                            formScreenBinding.hintText.setVisibility(View.VISIBLE);
                            FormScreenBinding formScreenBinding2 = helpFormFragment4.binding;
                            Intrinsics.checkNotNull(formScreenBinding2);
                            formScreenBinding2.hintText.setText(helpFormFragment4.getString(validationResult));
                            FormScreenBinding formScreenBinding3 = helpFormFragment4.binding;
                            Intrinsics.checkNotNull(formScreenBinding3);
                            formScreenBinding3.inputField.setBackgroundResource(R.drawable.issue_title_bg_error);
                            return;
                        case R.string.error_empty_chose_payment_method_form:
                            FormScreenBinding formScreenBinding4 = helpFormFragment4.binding;
                            Intrinsics.checkNotNull(formScreenBinding4);
                            formScreenBinding4.errorText.setVisibility(View.VISIBLE);
                            return;
                        case R.string.error_empty_help_form:
                            FormScreenBinding formScreenBinding5 = helpFormFragment4.binding;
                            Intrinsics.checkNotNull(formScreenBinding5);
                            formScreenBinding5.inputLayout.setErrorEnabled(true);
                            FormScreenBinding formScreenBinding6 = helpFormFragment4.binding;
                            Intrinsics.checkNotNull(formScreenBinding6);
                            formScreenBinding6.inputLayout.setError(helpFormFragment4.getString(validationResult));
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 5:
                HelpFormFragment helpFormFragment5 = this.viewModel;
                if (helpFormFragment5 != null) {
                    // Country selection reports back through this static callback, built with
                    // argument 3 and assigned before the list is added.
                    CountryCodesFragment.countryCodeCallback = new CountryCodeSelectedCallback(helpFormFragment5, 3);
                    androidx.fragment.app.FragmentTransaction beginUniqueTransaction3 = ReaderUtils.beginTransaction(helpFormFragment5.requireActivity());
                    if (beginUniqueTransaction3 != null) {
                        beginUniqueTransaction3.add(android.R.id.content, new CountryCodesFragment(), null);
                        beginUniqueTransaction3.commitAllowingStateLoss();
                    }
                    ViewDataBinding dataBinding3 = helpFormFragment5.binding;
                    Intrinsics.checkNotNull(dataBinding3);
                    View view3 = dataBinding3.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view3, "bi.root");
                    // As in case 4, this runs even when no transaction was started.
                    g_2.Z(view3);
                    return;
                }
                return;
            case 3:
                HelpFormFragment helpFormFragment6 = this.viewModel;
                if (helpFormFragment6 != null) {
                    ArrayList arrayList3 = new ArrayList();
                    // All four benefit rows share id 0, the list opens with 0 as its last
                    // argument, and true is passed where cases 2 and 4 pass false.
                    arrayList3.add(new com.bellador.app.model.common.StringDrawRes(0, helpFormFragment6.getString(R.string.first_benefit)));
                    arrayList3.add(new com.bellador.app.model.common.StringDrawRes(0, helpFormFragment6.getString(R.string.second_benefit)));
                    arrayList3.add(new com.bellador.app.model.common.StringDrawRes(0, helpFormFragment6.getString(R.string.third_benefit)));
                    arrayList3.add(new com.bellador.app.model.common.StringDrawRes(0, helpFormFragment6.getString(R.string.fourth_benefit)));
                    // No listener is assigned in this case, so ChoseFromFragment.sharedInstance
                    // keeps whatever case 2 or 4 last stored.
                    androidx.fragment.app.FragmentTransaction beginUniqueTransaction4 = ReaderUtils.beginTransaction(helpFormFragment6.requireActivity());
                    if (beginUniqueTransaction4 != null) {
                        StringDrawCallback stringDrawCallback = ChoseFromFragment.sharedInstance;
                        beginUniqueTransaction4.add(android.R.id.content, app.help.ChoseFromFragment.newInstance(arrayList3, true, helpFormFragment6.getString(R.string.sub_benefits), 0), null);
                        beginUniqueTransaction4.commitAllowingStateLoss();
                    }
                    ViewDataBinding dataBinding4 = helpFormFragment6.binding;
                    Intrinsics.checkNotNull(dataBinding4);
                    View view4 = dataBinding4.getRoot();
                    Intrinsics.checkNotNullExpressionValue(view4, "bi.root");
                    g_2.Z(view4);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
