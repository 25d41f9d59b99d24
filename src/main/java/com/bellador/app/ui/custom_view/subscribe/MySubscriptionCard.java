/*
 * Displays the user's subscription state, loaded from the API, and routes taps to the
 * subscription, purchase, management or change-card screens. onFinishInflate inflates
 * card_my_subscription and hands this card to the binding. loadSubscriptionDetails hides the
 * content behind a loading animation and enqueues getSubMiniDetails with a DispatchingLambda
 * callback. showSubscription fades the content back in and passes the status to setUserStatus,
 * which sets the title, icon, price and duration text. While attached, the card listens on the
 * default EventBus and reloads on reloadSubCard. The click handlers branch on userStatus and on
 * subscriptionDetails, which is set separately through setSubscriptionDetailsResponse.
 */
package com.bellador.app.ui.custom_view.subscribe;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import com.bellador.app.R;
import com.bellador.app.model.api.response.subscribe.SubDetailsMini;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.model.common.events.BelladorGlobalEvents;
import com.bellador.app.model.common.events.BelladorMessageEvent;
import com.bumptech.glide.g_2;

import app.runtime.DispatchingLambda;

import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;

import app.util2.AppHelpers;

import app.databinding2.SubscriptionCardBaseBinding;
import app.databinding2.SubscriptionCardBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.databinding.ViewDataBinding;

import org.greenrobot.eventbus.ThreadMode;

import app.callbacks.IdentifiedListener;

import app.callbacks3.FragmentTransactions;

import retrofit2.Call;

import app.ui.subscribe.SubscriptionCardRunnable;
import app.ui.subscribe.SubscriptionStatusBuilder;

import spans2.SpannedBuilder;

import app.util4.AppUtils;

import navigators.BookNavigator;

import cardchange.ChangeCardFragmentCompanion;

import app.payment.SubscriptionFlow;

import app.network.ApiFactory;

import app.persistence.ReaderUtils;

public final class MySubscriptionCard extends ConstraintLayout {
    public static final int DEFAULT_STATUS = 0;
    /**
     * Null until onFinishInflate runs, which happens only when the card is inflated from XML, or
     * until setBi is called. loadSubscriptionDetails does nothing while it is null.
     */
    public SubscriptionCardBaseBinding binding;
    /**
     * Stays -1 until setUserStatus runs. Because -1 is neither 0 nor 4, a tap before loading goes
     * down onCardClick's toast-or-fragment path.
     */
    public int userStatus = -1;

    /**
     * Each constructor creates this with a different int (2, 0 or 1). This class only stores it
     * and exposes it through the getter and setter.
     */
    public Runnable loadDataRunnable;

    public SubDetailsMini subscriptionDetails;

    public MySubscriptionCard(Context context) {
        super(context);
        loadDataRunnable = new SubscriptionCardRunnable(this, 2);
    }

    /**
     * Maps a status to the card's look. 0 and 4/5 set their own titles; 2, 6 and 7 share a title,
     * show the icon and add 6dp of left padding. 6 and 7 also show the price, and 6 disables it
     * for any platform other than STRIPE, GOOGLE or PAYPAL. Any other status leaves the title
     * empty. Views are only turned on here; loadSubscriptionDetails is what hides the price before
     * each reload.
     */
    private final void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
        // Remains empty for any status outside 0, 2, 4, 5, 6 and 7, such as -1 or 3.
        String title = "";
        if (userStatus != 0) {
            if (userStatus != 2) {
                if (userStatus == 4 || userStatus == 5) {
                    title = "\u0627\ufeb7\ufe98\ufeae\u0643 \ufee3\ufea0\ufeaa\u062f\u0627\u064b";
                } else if (userStatus != 6) {
                    if (userStatus == 7) {
                        title = "\ufe97\ufed4\ufe8e\ufebb\ufef4\ufede \u0627\ufedf\ufe8e\ufeb7\ufe98\ufeae\u0627\u0643";
                        SubscriptionCardBaseBinding iconBinding = this.binding;
                        iconBinding.iconImage.setVisibility(0);
                        SubscriptionCardBaseBinding titleBinding = this.binding;
                        Context context = getContext();
                        // Converts 6dp to pixels for the current display density before applying
                        // it as left padding.
                        int padding = AppHelpers.dpToPx(6.0f, context);
                        titleBinding.titleText.setPadding(padding, 0, 0, 0);
                        SubscriptionCardBaseBinding priceBinding = this.binding;
                        priceBinding.priceText.setVisibility(0);
                    }
                } else {
                    title = "\ufe97\ufed4\ufe8e\ufebb\ufef4\ufede \u0627\ufedf\ufe8e\ufeb7\ufe98\ufeae\u0627\u0643";
                    SubscriptionCardBaseBinding iconBinding = this.binding;
                    iconBinding.iconImage.setVisibility(0);
                    SubscriptionCardBaseBinding titleBinding = this.binding;
                    Context context = getContext();
                    int padding = AppHelpers.dpToPx(6.0f, context);
                    titleBinding.titleText.setPadding(padding, 0, 0, 0);
                    SubscriptionCardBaseBinding priceBinding = this.binding;
                    priceBinding.priceText.setVisibility(0);
                    SubDetailsMini details = this.subscriptionDetails;
                    int subscriptionPlatformId = details.getSubscriptionPlatformId();
                    SubscriptionDetailsResponse.Companion companion = SubscriptionDetailsResponse.Companion;
                    // Only Stripe, Google and PayPal subscriptions keep the button enabled.
                    if (subscriptionPlatformId != companion.getSTRIPE()) {
                        SubDetailsMini googleDetails = this.subscriptionDetails;
                        if (googleDetails.getSubscriptionPlatformId() != companion.getGOOGLE()) {
                            SubDetailsMini paypalDetails = this.subscriptionDetails;
                            if (paypalDetails.getSubscriptionPlatformId() != companion.getPAYPAL()) {
                                SubscriptionCardBaseBinding disabledBinding = this.binding;
                                disabledBinding.priceText.setEnabled(false);
                            }
                        }
                    }
                }
            } else {
                title = "\ufe97\ufed4\ufe8e\ufebb\ufef4\ufede \u0627\ufedf\ufe8e\ufeb7\ufe98\ufeae\u0627\u0643";
                SubscriptionCardBaseBinding iconBinding = this.binding;
                iconBinding.iconImage.setVisibility(0);
                SubscriptionCardBaseBinding titleBinding = this.binding;
                Context context = getContext();
                int padding = AppHelpers.dpToPx(6.0f, context);
                titleBinding.titleText.setPadding(padding, 0, 0, 0);
            }
        } else {
            title = "\u0627\ufeb7\ufe98\ufeae\u0643 \u0627\ufedf\ufe82\u0646";
        }
        SubscriptionCardBaseBinding titleBinding = this.binding;
        titleBinding.titleText.setText(title);
        SubscriptionCardBaseBinding durationBinding = this.binding;
        Context context = getContext();
        SubDetailsMini details = this.subscriptionDetails;
        // The duration text is rebuilt for every status, including those that leave the title
        // empty, using the stored subscriptionDetails.
        SpannedBuilder text = SubscriptionStatusBuilder.buildStatusText(context, userStatus, 14, details);
        durationBinding.durationText.setText(text);
    }

    public final SubscriptionCardBaseBinding getBi() {
        return binding;
    }

    public final Runnable getLoadDataRunnable() {
        return loadDataRunnable;
    }

    public final SubDetailsMini getSubscriptionDetailsResponse() {
        return subscriptionDetails;
    }

    /**
     * Registration is tied to attachment so a reloadSubCard event reaches only cards that are on
     * screen. Any exception from register, such as the bus refusing a second registration of the
     * same object, is caught and dropped so attaching continues.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {}
    }

    /**
     * Unregisters so the bus keeps no reference to a detached card. Any failure here is also
     * caught and dropped.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {}
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates with attachToParent true and stores the binding before anything else can read
        // it, since loadSubscriptionDetails returns early while binding is null.
        SubscriptionCardBaseBinding inflated = (SubscriptionCardBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_my_subscription, this, true, null);
        binding = inflated;
        // Hands this card to the layout's binding variable and rebinds.
        SubscriptionCardBinding bindingImpl = (SubscriptionCardBinding) inflated;
        bindingImpl.subscriptionCard = this;
        // Under the binding's lock, setting bit 1 in mDirtyFlags marks the card variable as
        // changed. notifyChange and requestRebind then make the binding evaluate the layout
        // expressions that use it.
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyChange();
        bindingImpl.requestRebind();
    }

    /**
     * Runs on the main thread because the reload touches views. Only reloadSubCard has an effect;
     * every other event falls to the empty default branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(BelladorMessageEvent event) {
        BelladorGlobalEvents globalEvent = event.getEvent();
        switch (globalEvent) {
            case reloadSubCard:
                loadSubscriptionDetails();
                break;

            default:
                break;
        }
    }

    /**
     * Uses subDetailsMini only for its status. The object is not stored, so subscriptionDetails
     * must be set separately for the click handlers and for setUserStatus's details.
     */
    public final void showSubscription(SubDetailsMini subDetailsMini) {
        SubscriptionCardBaseBinding containerBinding = this.binding;
        containerBinding.container.animate().alpha(1.0f).start();
        SubscriptionCardBaseBinding loadingBinding = this.binding;
        loadingBinding.animationView.setVisibility(8);
        setUserStatus(subDetailsMini.getSubscriptionStatus());
    }

    /**
     * Puts the card into its loading state: content fully transparent, price gone (visibility 8),
     * animation visible (0). showSubscription later reverses the alpha and hides the animation.
     * The request is logged and queued through ReaderUtils, and its result is handled by the
     * DispatchingLambda built with this card and 16.
     */
    public final void loadSubscriptionDetails() {
        if (this.binding == null) return;
        SubscriptionCardBaseBinding containerBinding = this.binding;
        containerBinding.container.setAlpha(0.0f);
        SubscriptionCardBaseBinding priceBinding = this.binding;
        priceBinding.priceText.setVisibility(8);
        SubscriptionCardBaseBinding loadingBinding = this.binding;
        loadingBinding.animationView.setVisibility(0);
        Context context = getContext();
        Call<SubDetailsMini> apiCall = ApiFactory.getApi(context).getSubMiniDetails();
        ReaderUtils.enqueueLogRequest(apiCall, 10, MySubscriptionCard.class.getName(), new DispatchingLambda(this, 16));
    }

    /**
     * Statuses 0 and 4 are handled by onSettingsClick. Any other status, including -1, shows a
     * long no-network toast when subscriptionDetails is null, and otherwise opens
     * MySubscriptionFragment.
     */
    public final void onCardClick() {
        int status = this.userStatus;
        if (status != 0 && status != 4) {
            if (subscriptionDetails == null) {
                Toast.makeText(getContext(), R.string.error_no_network_connection, 1).show();
            } else {
                // If the context is not a FragmentActivity, transaction stays null and the tap
                // does nothing.
                FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(getContext());
                a_2 transaction;
                if (fragmentActivity == null) {
                    transaction = null;
                } else {
                    FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                    transaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                    // Enter and exit animations are set only when the activity does not report
                    // e-ink support.
                    if (!AppUtils.isEInkSupported(fragmentActivity)) {
                        transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                    }
                    transaction.d(null);
                }
                if (transaction != null) {
                    transaction.e(android.R.id.content, app.zaltevex.pending.MySubscriptionFragment.newInstance(false, null, false), null, 1);
                    transaction.j(true);
                }
            }
        } else {
            onSettingsClick();
        }
    }

    /**
     * Status 6 leads to a renewed purchase or a card change. Status 7 hands the platform id to
     * SubscriptionFlow.manageSubscription. Any other status opens the subscription screen from the
     * settings_page source, and only when the context resolves to an Activity.
     */
    public final void onSettingsClick() {
        int status = this.userStatus;
        ActionSourceScreen actionSourceScreen = ActionSourceScreen.settings_page;
        Integer platformId = null;
        if (status != 6) {
            if (status != 7) {
                Activity activity = AppUtils.asActivity(getContext());
                if (activity != null) {
                    BookNavigator.openSubscription((FragmentActivity) activity, new ActionSource(actionSourceScreen, null, null), false, null, false, 28);
                }
            } else {
                FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(getContext());
                SubDetailsMini details = this.subscriptionDetails;
                SubscriptionFlow.manageSubscription(fragmentActivity, details.getSubscriptionPlatformId());
            }
        } else {
            SubDetailsMini details = this.subscriptionDetails;
            if (details != null && details.getSubscriptionPlatformId() == SubscriptionDetailsResponse.Companion.getGOOGLE()) {
                SubscriptionCardBaseBinding binding = this.binding;
                if (binding != null) {
                    TextView textView = binding.priceText;
                    if (textView != null) {
                        g_2.p(textView);
                    }
                }
            }
            // platformId stays null when there are no details. A null id is treated like any
            // non-STRIPE platform and goes to startPurchase.
            SubDetailsMini platformDetails = this.subscriptionDetails;
            if (platformDetails != null) {
                platformId = platformDetails.getSubscriptionPlatformId();
            }
            int stripe = SubscriptionDetailsResponse.Companion.getSTRIPE();
            // Example: a GOOGLE id calls startPurchase with that id and the stored productId. A
            // STRIPE id with a deleted card opens the change-card fragment instead. A STRIPE id
            // with a card still on file also calls startPurchase.
            if (platformId == null || platformId.intValue() != stripe) {
                SubscriptionFlow flow = SubscriptionFlow.instance;
                SubDetailsMini purchaseDetails = this.subscriptionDetails;
                int subscriptionPlatformId = purchaseDetails.getSubscriptionPlatformId();
                SubDetailsMini productDetails = this.subscriptionDetails;
                String productId = productDetails.getProductId();
                Context context = getContext();
                flow.startPurchase(subscriptionPlatformId, context, new ActionSource(actionSourceScreen, null, null), productId);
            } else {
                SubDetailsMini stripeDetails = this.subscriptionDetails;
                if (stripeDetails.isStripeCardDeleted()) {
                    FragmentActivity fragmentActivity = AppUtils.asFragmentActivity(getContext());
                    a_2 beginTransaction;
                    if (fragmentActivity != null) {
                        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                        beginTransaction = FragmentTransactions.beginTransaction(supportFragmentManager, supportFragmentManager);
                        if (!AppUtils.isEInkSupported(fragmentActivity)) {
                            beginTransaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                        }
                        beginTransaction.d(null);
                    } else {
                        beginTransaction = null;
                    }
                    if (beginTransaction != null) {
                        // The change-card fragment receives a listener built around this card with
                        // the int 0.
                        IdentifiedListener identifiedListener = new IdentifiedListener(this, 0);
                        beginTransaction.e(android.R.id.content, ChangeCardFragmentCompanion.newInstance(true, identifiedListener), null, 1);
                        beginTransaction.j(true);
                    }
                } else {
                    SubscriptionFlow flow = SubscriptionFlow.instance;
                    SubDetailsMini purchaseDetails = this.subscriptionDetails;
                    int subscriptionPlatformId = purchaseDetails.getSubscriptionPlatformId();
                    SubDetailsMini productDetails = this.subscriptionDetails;
                    String productId = productDetails.getProductId();
                    Context context = getContext();
                    flow.startPurchase(subscriptionPlatformId, context, new ActionSource(actionSourceScreen, null, null), productId);
                }
            }
        }
    }

    /**
     * Replaces the binding that setUserStatus, showSubscription and loadSubscriptionDetails all
     * read, so a null here makes the next load a no-op.
     */
    public final void setBi(SubscriptionCardBaseBinding binding) {
        this.binding = binding;
    }

    public final void setLoadDataRunnable(Runnable loadDataRunnable) {
        this.loadDataRunnable = loadDataRunnable;
    }

    public final void setSubscriptionDetailsResponse(SubDetailsMini subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }

    /**
     * The Android inflater uses this constructor when the card comes from XML. That path leads to
     * onFinishInflate and a non-null binding.
     */
    public MySubscriptionCard(Context context, AttributeSet set) {
        super(context, set);
        loadDataRunnable = new SubscriptionCardRunnable(this, 0);
    }

    public MySubscriptionCard(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        loadDataRunnable = new SubscriptionCardRunnable(this, 1);
    }
}
