/*
 * Builds a subscription offer panel, fetches the subscription product's price from the billing
 * layer and shows the panel once a reply arrives. Every constructor runs setup. setup makes sure a
 * shared BillingManager exists, inflates and binds the layout, and picks one of two button and
 * header sets by the view's id. It then fills texts from the current user's status with a
 * placeholder price, hides the panel behind a loading bar and starts a product details request.
 * The request's callback reveals the panel and, on success, writes the fetched price into the
 * footer. The callback acts only while the view is attached.
 */
package com.bellador.app.ui.custom_view.subscribe;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellador.app.R;
import com.bellador.app.model.api.response.profile.SubscriptionStatus;
import com.bellador.app.model.common.AppUser;
import com.bellador.app.model.common.GlobalSkuDetails;
import com.bellador.app.view_model.sub_class.CustomTypefaceSpan;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import unnamed.ActivityProvider;
import app.logging.EventLogger;
import app.billing3.BillingManager;
import unnamed.ErrorLogger;
import app.book.navigation.FontHelper;
import unnamed.NullChecks;
import com.android.billingclient.api.PurchasesUpdatedListener;
import unnamed.SkuDetailsCallback;
import unnamed.SkuDetailsRequest;
import helpers.ComponentHelper;
import unnamed.SubscribeButtonClickListener;
import unnamed.SubscribeViewDelayedRunnable;
import app.account.UserSessionManager;
import kotlin.jvm.internal.Ref;

public class SubscribeView extends FlexboxLayout {
    @BindView(R.id.root)
    public FlexboxLayout rootView;

    @BindView(R.id.footer_text)
    public TextView    footerText;

    @BindView(R.id.free_month_text)
    public TextView    freeMonthText;

    @BindView(R.id.terms_of_use_text)
    public TextView    termsOfUseText;

    @BindView(R.id.privacy_policy_text)
    public TextView    privacyPolicyText;

    @BindView(R.id.load_bar)
    public ProgressBar loadingBar;

    @BindView(R.id.close_icon)
    public ImageView   closeIcon;

    @BindView(R.id.read_text)
    public View   readText;

    @BindView(R.id.this_book_is_available_title_label)
    public TextView   this_book_is_available_title_label;

    @BindView(R.id.read_it_through)
    public TextView   read_it_through;

    /**
     * These fields are found with findViewById in setup from whichever of the two id sets matches
     * this view, so unbind does not clear them.
     */
    public View        subscribeButton;
    public TextView    subscribeButtonText;
    public ProgressBar subscribeProgress;
    public View        header;
    public View        moreThanText;
    public View        features;

    /**
     * After setup this is the same object as BillingManager.instance.
     */
    public BillingManager billingHelper;

    /**
     * Set by setup and kept until the view is detached. A null value means the annotated fields
     * were cleared and must be bound again before use.
     */
    public Unbinder unbinder;

    /**
     * Read by the product details callback, which may arrive after the view has left the window
     * and its bound fields are null.
     */
    public boolean attached = false;

    public SubscribeView(Context context) {
        super(context);
        setup();
    }

    public SubscribeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public SubscribeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setup already binds once, so this only binds again after an earlier detach cleared the
        // fields.
        if (unbinder == null) unbinder = ButterKnife.bind(this);
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // Bound fields are null after this until they are bound again. The fields assigned with
        // findViewById are not cleared.
        unbinder.unbind();
        unbinder = null;
        attached = false;
        super.onDetachedFromWindow();
    }

    public void
    setFeatureBlocked(String title)
    {
        // Binding on demand lets this run while the view is detached, when the annotated labels
        // would otherwise be null.
        if (unbinder == null) unbinder = ButterKnife.bind(this);
        this_book_is_available_title_label.setText(title);
        read_it_through.setText("أستخدمها الآن من خلال اشتراك");
    }

    /**
     * Does nothing without a logged-in user. For NotSubscribed users the footer is the free trial
     * line, a space, then the price line; the first part uses the bold font and the second the
     * roman one. Other statuses get only the price line in the default style.
     */
    private void setFooterText(String price) {
        AppUser appUser = UserSessionManager.INSTANCE.getUser();
        if (appUser == null) return;
        int status = appUser.subscriptionStatus;
        if (status == SubscriptionStatus.NotSubscribed) {
            String manyRestOfFooter = getContext().getString(R.string.subscribeFooter, price);
            String rawFreeTrialFooter = getContext().getString(R.string.freeTrialSubscribeFooter);
            String general = ComponentHelper.concat(rawFreeTrialFooter, " ", manyRestOfFooter);
            SpannableString finalText = new SpannableString(general);
            finalText.setSpan(new CustomTypefaceSpan("", FontHelper.loadTypeface(getContext().getString(R.string.font_bold), false, getContext())), 0, rawFreeTrialFooter.length(), 0);
            // The offsets assume concat joins the three parts in order. With a 10-character trial
            // line and a 20-character price line, bold covers 0 to 10, the space sits at 10 and
            // roman covers 11 to 31.
            finalText.setSpan(new CustomTypefaceSpan("", FontHelper.loadTypeface(getContext().getString(R.string.font_roman), false, getContext())), rawFreeTrialFooter.length() + 1, rawFreeTrialFooter.length() + 1 + manyRestOfFooter.length(), 0);
            footerText.setText(finalText);
        } else {
            footerText.setText(getContext().getString(R.string.subscribeFooter, price));
        }
    }
    
    /**
     * Static entry point that the anonymous callback in setup uses to reach the private footer
     * method.
     */
    public static void updateFooterText(SubscribeView view, String price) {
        view.setFooterText(price);
    }

    /**
     * Runs from every constructor, before the view is attached. It must leave unbinder set,
     * because onDetachedFromWindow calls unbind on it directly.
     */
    public void setup() {
            Context context = getContext();
            NullChecks.checkParameterNotNull(context, "context");
            // Creates the shared BillingManager only when none exists, and later views reuse it.
            // Creation throws IllegalArgumentException when the new manager's stateListener is
            // null.
            if (BillingManager.instance == null) {
                BillingManager instance = new BillingManager();
                BillingManager.instance = instance;
                NullChecks.checkNotNull(instance);
                BillingManager shared = BillingManager.instance;
                NullChecks.checkNotNull(shared);
                PurchasesUpdatedListener purchsesUpdatedListener = shared.stateListener;
                if (purchsesUpdatedListener != null) {
                    yh.b_2 billingClient = new yh.b_2(null, context, purchsesUpdatedListener);
                    NullChecks.checkExpressionNotNull(billingClient, "BillingClient.newBuilder\u2026                 .build()");
                    NullChecks.checkParameterNotNull(billingClient, "<set-?>");
                    instance.billingClient = billingClient;
                    BillingManager shared2 = BillingManager.instance;
                    NullChecks.checkNotNull(shared2);
                    String encodedBase64PublicKey = context.getResources().getString(R.string.base64EncodedPublicKey);
                    NullChecks.checkExpressionNotNull(encodedBase64PublicKey, "context.resources.getStr\u2026g.base64EncodedPublicKey)");
                    NullChecks.checkParameterNotNull(encodedBase64PublicKey, "<set-?>");
                    shared2.offerToken = encodedBase64PublicKey;
                } else {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
            }
            BillingManager shared = BillingManager.instance;
            NullChecks.checkNotNull(shared);
            this.billingHelper = shared;
            LayoutInflater inflater = LayoutInflater.from(getContext());
            // With attachToRoot true, inflate returns this view itself, so the lookups below
            // search the newly added children.
            View view = inflater.inflate(R.layout.subscribe_view, this, true);
            unbinder = ButterKnife.bind(this, view);
            FontHelper.applyToViewGroup((ViewGroup) view);
            // A view with id locked_book_modal uses the second set of button, progress, header and
            // feature views. Every other id uses the first set and also shows readText.
            if (getId() == R.id.locked_book_modal) {
                subscribeButton = view.findViewById(R.id.subscribe_button2);
                subscribeButton.setVisibility(VISIBLE);
                subscribeButtonText = view.findViewById(R.id.subscribe_button_text2);
                subscribeProgress = view.findViewById(R.id.subscribe_progress2);
                header = view.findViewById(R.id.header2);
                header.setVisibility(VISIBLE);
                moreThanText = view.findViewById(R.id.more_than_text2);
                moreThanText.setVisibility(VISIBLE);
                features = view.findViewById(R.id.features2);
                features.setVisibility(VISIBLE);
            } else {
                subscribeButton = view.findViewById(R.id.subscribe_button1);
                subscribeButton.setVisibility(VISIBLE);
                subscribeButtonText = view.findViewById(R.id.subscribe_button_text1);
                subscribeProgress = view.findViewById(R.id.subscribe_progress1);
                header = view.findViewById(R.id.header1);
                header.setVisibility(VISIBLE);
                moreThanText = view.findViewById(R.id.more_than_text1);
                moreThanText.setVisibility(VISIBLE);
                features = view.findViewById(R.id.features1);
                features.setVisibility(VISIBLE);
                readText.setVisibility(VISIBLE);
            }
            this.setFlexDirection(FlexDirection.COLUMN);
            this.setJustifyContent(JustifyContent.CENTER);
            this.setAlignItems(AlignItems.CENTER);
            AppUser appUser = UserSessionManager.INSTANCE.getUser();
            // Without a logged-in user setup stops here. The close icon, footer, click listener,
            // price request and underline styling are then left untouched.
            if (appUser == null) return;
            int status = appUser.subscriptionStatus;
            if (status == SubscriptionStatus.NotSubscribed) {
                freeMonthText.setVisibility(VISIBLE);
                subscribeButtonText.setText(R.string.freetTrialSubscribeButtonText);
            } else {
                freeMonthText.setVisibility(GONE);
                subscribeButtonText.setText(R.string.subscribeButtonText);
            }
            // This placeholder price stays until a successful product details request replaces it
            // with the fetched original price.
            setFooterText(" ٥.٩٩ دولار");
            // Only the locked book and first time modals get a visible close icon.
            if (getId() == R.id.locked_book_modal || getId() == R.id.first_time_modal) {
                closeIcon.setVisibility(VISIBLE);
            } else {
                closeIcon.setVisibility(View.GONE);
            }
            subscribeButton.setOnClickListener(new SubscribeButtonClickListener(this));
            // Loading state: the button shows its own progress and ignores clicks, and the panel
            // stays hidden behind loadingBar until a callback below reverses all four settings.
            subscribeProgress.setVisibility(VISIBLE);
            subscribeButton.setClickable(false);
            rootView.setVisibility(View.GONE);
            loadingBar.setVisibility(VISIBLE);
            Context callbackContext = this.getContext();
            BillingManager sub = this.billingHelper;
            String productId = this.getContext().getString(R.string.recurring_payment_product_id);
            SkuDetailsCallback callback = new SkuDetailsCallback() {
                @Override
                public void onFailure(String failedSku, Exception exception) {
                    // On failure the error is logged and the panel is shown with the placeholder
                    // price still in the footer.
                    if (attached) {
                        ErrorLogger.log(exception);
                        subscribeProgress.setVisibility(GONE);
                        subscribeButton.setClickable(true);
                        rootView.setVisibility(VISIBLE);
                        loadingBar.setVisibility(GONE);
                    }
                }

                @Override
                public void onSuccess(GlobalSkuDetails sku2) {
                    if (attached) {
                        Context context = getContext();
                        NullChecks.checkParameterNotNull(context, "context");
                        NullChecks.checkExpressionNotNull(Boolean.TRUE, "com.bellador.app.BuildConfig.PRODUCTION");
                        EventLogger.logEvent("visit_subscribe_screen", new HashMap());
                        // The no-argument Handler uses the calling thread's Looper, so this
                        // callback must run on a thread that has one. The runnable fires after
                        // 5000 ms.
                        new Handler().postDelayed(new SubscribeViewDelayedRunnable(SubscribeView.this), 5000);
                        subscribeProgress.setVisibility(GONE);
                        subscribeButton.setClickable(true);
                        rootView.setVisibility(VISIBLE);
                        loadingBar.setVisibility(GONE);
                        updateFooterText(SubscribeView.this, sku2.getOriginalPrice());
                    }
                }
            };
            NullChecks.checkParameterNotNull(callbackContext, "context");
            NullChecks.checkParameterNotNull(sub, "sub");
            NullChecks.checkParameterNotNull(productId, "productIdentifier");
            NullChecks.checkParameterNotNull(callback, "callback");
            // Takes the activity reported by ActivityProvider, but uses the context instead when
            // the context is itself an Activity. The holder object is passed into the request.
            Ref.ObjectRef activity = new Ref.ObjectRef();
            activity.element = ActivityProvider.getCurrentActivity();
            if (callbackContext instanceof Activity) {
                activity.element = (Activity) callbackContext;
            }
            // When no activity is found, no request starts; neither callback runs, and the panel
            // stays hidden behind the loading bar.
            if (((Activity) activity.element) != null) {
                sub.startConnection(new SkuDetailsRequest(callback, productId, sub, activity));
            }
            // Underlines the whole terms and privacy texts by wrapping each current text in a span
            // that covers every character.
            SpannableString termsOfUseSpannable = new SpannableString(termsOfUseText.getText());
            termsOfUseSpannable.setSpan(new UnderlineSpan(), 0, termsOfUseSpannable.length(), 0);
            termsOfUseText.setText(termsOfUseSpannable);
            SpannableString pricacyPolicySpannable = new SpannableString(privacyPolicyText.getText());
            pricacyPolicySpannable.setSpan(new UnderlineSpan(), 0, pricacyPolicySpannable.length(), 0);
            privacyPolicyText.setText(pricacyPolicySpannable);
    }
}
