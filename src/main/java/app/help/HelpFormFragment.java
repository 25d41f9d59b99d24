/*
 * Runs a help request form for one subscription issue passed in the arguments. onCreate reads the
 * issue. setupViews binds the layout, picks the phone contact option, calls refreshForm, focuses
 * the description with the keyboard shown and sends a country lookup request. refreshForm lays the
 * form out for the current issue and contact option. Edits, payment ticks and choices all end in
 * updateSubmitButton, which builds a HelpFormRequest from the current inputs and enables sending
 * only when g_2.c1 returns -1 for it. subscriptionIssue and contactOption must both be set before
 * either method runs.
 */
package app.help;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bellador.app.MainApplication;
import com.bellador.app.R;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.CountryCode;
import com.bellador.app.model.common.HelpFormRequest;
import com.bellador.app.model.common.StringDrawRes;
import com.bellador.app.model.common.subs.HelpPaymentMethod;
import com.bellador.app.model.common.subs.SubscriptionIssue;

import java.util.ArrayList;

import app.basefragment.BaseFragment;
import app.payment.option.CountrySelectionListener;
import app.databinding2.FormScreenBinding;
import app.databinding2.HelpFormBinding;
import app.adapter2.MultiViewTypeAdapter;
import app.book.navigation.FontHelper;
import app.tasks.CharClass;
import app.util.InstrumentUtils;
import app.network.ApiFactory;
import app.callback.DispatchingCallback;
import app.payment.SubscriptionFlow;
import app.account.UserSessionManager;
import helpers.ComponentHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HelpFormFragment extends BaseFragment implements CountrySelectionListener {
    public FormScreenBinding binding;
    /**
     * Set from the fragment arguments in onCreate and replaced by ContactOptionListener when
     * another issue is chosen; getSubscriptionIssue throws while it is null.
     */
    public SubscriptionIssue subscriptionIssue;
    /**
     * Chosen contact channel whose id picks the layout in refreshForm: 0 and 1 phone, 2 email, and
     * any other id leaves the contact views as they were.
     */
    public StringDrawRes contactOption;
    /**
     * Preset dialling code shown until applyCountryCode finds a match; buildRequest sends its code
     * part.
     */
    public CountryCode countryCode = new CountryCode("", "961");
    /**
     * Null until refreshForm meets issue id 1, and kept afterwards; while it is null, buildRequest
     * sends no payment list.
     */
    public MultiViewTypeAdapter paymentAdapter;
    /**
     * The list the payment adapter displays; onPaymentMethodChosen finds a row's position by its
     * index here, so the adapter must keep this order.
     */
    public final ArrayList paymentMethods;

    public HelpFormFragment() {
        SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
        ArrayList arrayList = new ArrayList();
        // Ids 0 to 3 follow list position, and the labels are literal strings rather than string
        // resources.
        arrayList.add(new HelpPaymentMethod(0, "نقدا", R.drawable.money));
        arrayList.add(new HelpPaymentMethod(0x1, "\uFE91\uFEC4\uFE8E\uFED7\uFE94 \u0627\uFE8B\uFE98\uFEE4\uFE8E\u0646", R.drawable.credit_card_payment));
        arrayList.add(new HelpPaymentMethod(0x2, "\uFE91\uFEC4\uFE8E\uFED7\uFE94 \uFEE3\uFEAA\uFED3\uFEEE\uFECB\uFE94 \uFEE3\uFEB4\uFE92\uFED8\uFE8E", R.drawable.wallet));
        arrayList.add(new HelpPaymentMethod(0x3, "\uFE97\uFEA4\uFEEE\uFEF3\uFEDE \uFEE3\uFEBC\uFEAE\uFED3\uFEF2", R.drawable.bank));
        this.paymentMethods = arrayList;
    }

    /**
     * Looks up a country by the given code string, with null treated as empty, and only while
     * canUpdateUi allows. With no match, or no UI to update, the current code and label stay.
     */
    public static final void applyCountryCode(HelpFormFragment helpFormFragment, String s) {
        if (helpFormFragment.canUpdateUi()) {
            Resources resources = helpFormFragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            CountryCode code = CharClass.findCountryCode(resources, s == null ? "" : s);
            if (code != null) {
                helpFormFragment.countryCode = code;
                FormScreenBinding formScreenBinding = helpFormFragment.binding;
                Intrinsics.checkNotNull(formScreenBinding);
                // The label joins emoji, " +" and code, so emoji E with code 44 becomes "E +44",
                // the same format refreshForm uses for the phone layout.
                String text = ComponentHelper.concat(helpFormFragment.countryCode.getEmoji(), " +", helpFormFragment.countryCode.getCode());
                formScreenBinding.emptyText.setText(text);
            }
        }
    }

    public final int getPagerIndex() {
        return 0xA;
    }

    public final boolean shouldShowBottomBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.help_form_fragment;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void setupViews() {
        HelpFormBinding bindingImpl = (HelpFormBinding) (this.binding = (FormScreenBinding) this.requireBinding());
        bindingImpl.viewModel = this;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
        FormScreenBinding formScreenBinding = this.binding;
        Intrinsics.checkNotNull(formScreenBinding);
        FontHelper.applyToViewGroup((ViewGroup) formScreenBinding.getRoot());
        // The form always opens on contact option id 0 with the phone text, so refreshForm shows
        // the phone layout first.
        String string = this.getString(R.string.through_phone);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.through_phone)");
        this.contactOption = new StringDrawRes(0, string);
        // refreshForm needs both subscriptionIssue and the contactOption set just above.
        this.refreshForm();
        FormScreenBinding focusBinding = this.binding;
        Intrinsics.checkNotNull(focusBinding);
        // Focus goes to the issue description and the soft keyboard opens for it, so typing can
        // start at once.
        focusBinding.explainIssueEditText.requestFocus();
        Context context = this.getContext();
        FormScreenBinding keyboardBinding = this.binding;
        Intrinsics.checkNotNull(keyboardBinding);
        InstrumentUtils.showKeyboard(context, keyboardBinding.explainIssueEditText);
        Context appContext = MainApplication.appContext;
        Intrinsics.checkNotNull(appContext);
        // The URL is the base URL from a system property, or its default, followed by the country
        // path; the response goes to a DispatchingCallback holding this fragment.
        ApiFactory.getDefaultApi(appContext).fetchCountryIp(System.getProperty("bellador.appHost.baseUrl", "https://apps.app-host.example/") + "content/v1/geo/country").enqueue(new DispatchingCallback(this, 18));
    }

    public final void updateSubmitButton() {
        FormScreenBinding formScreenBinding = this.binding;
        Intrinsics.checkNotNull(formScreenBinding);
        // Disabled first, so any return value other than -1 leaves the button off; buildRequest
        // also throws if the issue or contact option is unset.
        formScreenBinding.sendButton.setEnabled(false);
        if (com.bumptech.glide.g_2.c1(buildRequest()) != -1) {
            return;
        }
        FormScreenBinding enableBinding = this.binding;
        Intrinsics.checkNotNull(enableBinding);
        enableBinding.sendButton.setEnabled(true);
    }

    public final HelpFormRequest buildRequest() {
        MultiViewTypeAdapter paymentAdapter = this.paymentAdapter;
        Iterable items;
        ArrayList tickedMethods;
        // tickedMethods keeps only ticked payment methods in list order, and is null rather than
        // empty when no payment adapter exists yet; ticking methods 1 and 3 gives a list of those
        // two.
        if (paymentAdapter != null && (items = paymentAdapter.getItems()) != null) {
            tickedMethods = new ArrayList();
            for (Object item : items) {
                if (((HelpPaymentMethod) item).isTicked()) {
                    tickedMethods.add(item);
                }
            }
        } else {
            tickedMethods = null;
        }
        SubscriptionIssue issue = this.getSubscriptionIssue();
        FormScreenBinding formScreenBinding = this.binding;
        Intrinsics.checkNotNull(formScreenBinding);
        String explanation = String.valueOf(formScreenBinding.explainIssueEditText.getText());
        int contactId = this.getContactOption().getId();
        FormScreenBinding contactBinding = this.binding;
        Intrinsics.checkNotNull(contactBinding);
        String contact = contactBinding.contactField.getText().toString();
        // Only the numeric code is sent, not the emoji label.
        String code = this.countryCode.getCode();
        FormScreenBinding secondContactBinding = this.binding;
        Intrinsics.checkNotNull(secondContactBinding);
        String secondContact = secondContactBinding.contactField.getText().toString();
        HelpFormRequest helpFormRequest = new HelpFormRequest(issue, explanation, contactId, contact, code, secondContact, tickedMethods);
        return helpFormRequest;
    }

    /**
     * A tapped payment method is ticked, or unticked when it was; the request lists every ticked one.
     */
    @Override
    public final void onPaymentMethodChosen(HelpPaymentMethod method) {
        // Flips the stored tick; notifyItemChanged then redraws only that row, found by its
        // position in paymentMethods.
        method.setTicked(!method.isTicked());
        this.paymentAdapter.notifyItemChanged(this.paymentMethods.indexOf(method));
        // The tick changes the payment list the next buildRequest collects, so the send button is
        // re-checked.
        this.updateSubmitButton();
    }

    public final StringDrawRes getContactOption() {
        // Set in setupViews and by ContactOptionListener; reading it before either has run throws.
        StringDrawRes option = this.contactOption;
        if (option == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contactOptionChose");
            throw null;
        }
        return option;
    }

    public final SubscriptionIssue getSubscriptionIssue() {
        SubscriptionIssue issue = this.subscriptionIssue;
        if (issue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionIssue");
            throw null;
        }
        return issue;
    }

    public final void refreshForm() {
        FormScreenBinding formScreenBinding = this.binding;
        // Returns quietly while there is no binding, so calls made before setupViews only leave
        // the stored fields changed.
        if (formScreenBinding == null) {
            return;
        }
        Intrinsics.checkNotNull(formScreenBinding);
        String title = getSubscriptionIssue().getTitle();
        formScreenBinding.footerText.setText(title);
        FormScreenBinding extraBinding = this.binding;
        Intrinsics.checkNotNull(extraBinding);
        // The extra view and the payment title are hidden first, so each refresh starts from the
        // plain layout and only the issue id below turns one of them back on.
        extraBinding.issueExtraView.setVisibility(View.GONE);
        FormScreenBinding paymentsBinding = this.binding;
        Intrinsics.checkNotNull(paymentsBinding);
        paymentsBinding.paymentsTitle.setVisibility(View.GONE);
        Integer id = getSubscriptionIssue().getId();
        SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
        // Issue id 1 shows the payment title with a fresh adapter on paymentsList, id 2 shows
        // issueExtraView, and other ids keep both hidden; the id is unboxed, so a null id throws
        // here.
        switch (id.intValue()) {
            case 1:
                FormScreenBinding titleBinding = this.binding;
                Intrinsics.checkNotNull(titleBinding);
                titleBinding.paymentsTitle.setVisibility(View.VISIBLE);
                // A new adapter is built on each refresh, over the same methods, which keep their ticks.
                this.paymentAdapter = new MultiViewTypeAdapter(this.paymentMethods, this);
                FormScreenBinding listBinding = this.binding;
                Intrinsics.checkNotNull(listBinding);
                listBinding.paymentsList.setAdapter(this.paymentAdapter);
                break;
            case 2:
                FormScreenBinding visibleBinding = this.binding;
                Intrinsics.checkNotNull(visibleBinding);
                visibleBinding.issueExtraView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        switch (this.getContactOption().getId()) {
            // Ids 0 and 1 share the phone layout: the option's own text in header and subtitle,
            // the dialling code label visible, a phone hint and the phone input class.
            case 0:
            case 1:
                FormScreenBinding headerBinding = this.binding;
                Intrinsics.checkNotNull(headerBinding);
                String headerText = this.getContactOption().getString();
                headerBinding.headerText.setText(headerText);
                FormScreenBinding subtitleBinding = this.binding;
                Intrinsics.checkNotNull(subtitleBinding);
                String subtitleText = this.getContactOption().getString();
                subtitleBinding.subtitleText.setText(subtitleText);
                FormScreenBinding codeVisibilityBinding = this.binding;
                Intrinsics.checkNotNull(codeVisibilityBinding);
                codeVisibilityBinding.emptyText.setVisibility(View.VISIBLE);
                FormScreenBinding hintBinding = this.binding;
                Intrinsics.checkNotNull(hintBinding);
                hintBinding.contactField.setHint(R.string.enter_phone);
                FormScreenBinding inputTypeBinding = this.binding;
                Intrinsics.checkNotNull(inputTypeBinding);
                inputTypeBinding.contactField.setInputType(InputType.TYPE_CLASS_PHONE);
                FormScreenBinding codeBinding = this.binding;
                Intrinsics.checkNotNull(codeBinding);
                // Rebuilt from countryCode on each refresh, so a code set by applyCountryCode
                // survives a change of contact option.
                String codeText = countryCode.getEmoji() + " +" + countryCode.getCode();
                codeBinding.emptyText.setText(codeText);
                break;
            case 2:
                FormScreenBinding emailHeaderBinding = this.binding;
                Intrinsics.checkNotNull(emailHeaderBinding);
                // The email layout uses the fixed email text rather than the option's own string,
                // and hides the dialling code label.
                emailHeaderBinding.headerText.setText(R.string.through_email);
                FormScreenBinding emailSubtitleBinding = this.binding;
                Intrinsics.checkNotNull(emailSubtitleBinding);
                emailSubtitleBinding.subtitleText.setText(R.string.through_email);
                FormScreenBinding emailCodeBinding = this.binding;
                Intrinsics.checkNotNull(emailCodeBinding);
                emailCodeBinding.emptyText.setVisibility(View.GONE);
                FormScreenBinding emailHintBinding = this.binding;
                Intrinsics.checkNotNull(emailHintBinding);
                emailHintBinding.contactField.setHint(R.string.enter_email);
                FormScreenBinding emailInputBinding = this.binding;
                Intrinsics.checkNotNull(emailInputBinding);
                // Text class with the email address variation.
                emailInputBinding.contactField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                FormScreenBinding emailFieldBinding = this.binding;
                Intrinsics.checkNotNull(emailFieldBinding);
                UserSessionManager sessionManager = UserSessionManager.instance;
                // The field is prefilled with the saved user's email, or set empty when no user is
                // loaded or the user has no email.
                AppUser user = UserSessionManager.instance.loadUser();
                String email;
                if (user != null) {
                    email = user.getEmail();
                } else {
                    email = null;
                }
                emailFieldBinding.contactField.setText(email == null ? "" : email);
                break;
            default:
                break;
        }
        FormScreenBinding issueTextBinding = this.binding;
        Intrinsics.checkNotNull(issueTextBinding);
        TextView explainIssueEditText = issueTextBinding.explainIssueEditText;
        Intrinsics.checkNotNullExpressionValue(explainIssueEditText, "bi.explainIssueEditText");
        explainIssueEditText.addTextChangedListener(new HelpFieldWatcher(this, 0));
        FormScreenBinding contactBinding = this.binding;
        Intrinsics.checkNotNull(contactBinding);
        TextView contactField = contactBinding.contactField;
        Intrinsics.checkNotNullExpressionValue(contactField, "bi.contactField");
        contactField.addTextChangedListener(new HelpFieldWatcher(this, 1));
        // Checked after the layout and watchers are set, so the button state matches the refreshed
        // fields before any typing.
        this.updateSubmitButton();
        FormScreenBinding buttonBinding = this.binding;
        Intrinsics.checkNotNull(buttonBinding);
        Button sendButton = buttonBinding.sendButton;
        Intrinsics.checkNotNullExpressionValue(sendButton, "bi.sendButton");
        com.bumptech.glide.g_2.o0(sendButton);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The issue arrives as a Serializable argument; checkNotNull throws when it is missing, so
        // onCreate fails without one.
        Object parcelable = this.requireArguments().getSerializable("subscriptionIssueArg");
        Intrinsics.checkNotNull(parcelable);
        this.subscriptionIssue = (SubscriptionIssue) parcelable;
    }
}
