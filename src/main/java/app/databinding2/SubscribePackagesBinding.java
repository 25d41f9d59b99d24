/*
 * Binds the change-package sheet and handles its two clicks for the ChangePackageFragment held in
 * listener. Close fades the background and slides the card down. Confirm takes one of three
 * routes. With forced payment method ids, it builds an OtherPaymentRequest for the child fragment
 * manager. If subscription updates are supported, it pops the sheet and starts a change for the
 * current platform id. Otherwise it shows a MessageRequest asking for an update. Listeners are
 * attached on the first pass after invalidateAll().
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bellador.app.R;
import com.bellador.app.model.api.request.subscribtion.ChangeStripeSubRequest;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.bellador.app.model.api.response.subscribe.SubscriptionDetailsResponse;
import com.bellador.app.model.common.MessageRequest;
import com.bellador.app.model.common.subs.SubscriptionPackage;
import com.bellador.app.ui.activities.subscribe.SubscribeActivity;
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView;
import app.zaltevex.pending.ChangePackageFragment;
import app.payment.otherpayment.OtherPaymentMethodsFragment;
import app.payment.otherpayment.OtherPaymentRequest;
import app.callbacks3.FragmentTransactions;
import app.billing3.SubscriptionHelper;
import app.billing4.AppUtils;
import app.parcel.ActionSource;
import app.parcel.ActionSourceScreen;
import app.payment.SubscriptionFlow;
import app.ui.rate.CardValidCallback;
import app.ui.listeners2.ActionRunner;
import app.util2.AppHelpers;
import app.aldarel.CampaignHelper;
import app.aldarel.SubscriptionChangeCallback;
import app.network.ApiFactory;
import app.databinding.listeners.ClickHandler;
import app.databinding.listeners.SwitchingClickListener;
import cancellation.SemiTransInfoFragment;
import cancellation.SubscribeResultFragment;
import kotlin.jvm.internal.Intrinsics;
import navigators.BookNavigator;
import activities.ActivityUtils;
import factory.FragmentFactory;

import java.util.ArrayList;
import java.util.Collection;

public final class SubscribePackagesBinding extends PromoCodeBindingBase implements ClickHandler {
    /** The bound ChangePackageFragment, as its screen sets it. */
    public app.zaltevex.pending.ChangePackageFragment listener;
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Built with 1, the value onClick treats as close. confirmClickListener below uses 2, the
     * confirm value.
     */
    public final SwitchingClickListener closeClickListener;

    public final SwitchingClickListener confirmClickListener;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Slots 3 to 8 have entries. Slot 0 is the root ConstraintLayout, and slots 1 and 2 go to
        // the base as a View and a Button.
        sparseIntArray.put(R.id.creation_fragment_drag_card, 3);
        sparseIntArray.put(R.id.creation_fragment_drag_icon, 4);
        sparseIntArray.put(com.onesignal.R.id.title, 5);
        sparseIntArray.put(R.id.packages_rv, 6);
        sparseIntArray.put(R.id.promo_code_container, 7);
        sparseIntArray.put(R.id.note, 8);
    }

    public SubscribePackagesBinding(View view) {
        this(view, mapBindings(view, 9, null, VIEWS_WITH_IDS));
    }

    private SubscribePackagesBinding(View view, Object[] bindings) {
        // The order follows PromoCodeBindingBase's parameters, not the slot numbers. Each cast
        // must match the view in its slot, or construction throws ClassCastException.
        super(null, view, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3], (TextView) bindings[8], (RecyclerView) bindings[6], (Button) bindings[2], (PromoCodeView) bindings[7], (View) bindings[1], (TextView) bindings[5]);
        View dragIcon = (View) bindings[4];
        this.dirtyFlags = -1L;
        this.choosePackageContainer.setTag(null);
        View confirmButton = this.confirmButton;
        // Unlike the other views, the confirm button keeps a tag: the text of R.string.font_bold,
        // read from its resources.
        confirmButton.setTag(confirmButton.getResources().getString(R.string.font_bold));
        this.backgroundView.setTag(null);
        setRootTag(view);
        this.closeClickListener = new SwitchingClickListener(this, 1, 0);
        this.confirmClickListener = new SwitchingClickListener(this, 2, 0);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 comes from invalidateAll(). Both listeners are attached together, and this method
        // never removes them.
        if ((j & 2) != 0) {
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.backgroundView.setOnClickListener(this.closeClickListener);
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
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        // Values other than 1 and 2 fall through both branches and do nothing.
        if (i != 1) {
            if (i == 2) {
                ChangePackageFragment changePackageFragment = this.listener;
                if (changePackageFragment != null) {
                    // Example: forcedPaymentMethodIds {5} takes this branch with
                    // containsFourOrFive true, and {2, 3} takes it with false. An empty set goes
                    // to the package-change path.
                    if (!changePackageFragment.forcedPaymentMethodIds.isEmpty()) {
                        boolean containsFourOrFive = changePackageFragment.forcedPaymentMethodIds.contains(4) || changePackageFragment.forcedPaymentMethodIds.contains(5);
                        // The two false flags and three nulls are fixed for this path. Only the
                        // forced ids vary.
                        OtherPaymentRequest otherPaymentRequest = new OtherPaymentRequest(false, false, changePackageFragment.forcedPaymentMethodIds, null, null, null);
                        FragmentManager childFragmentManager = changePackageFragment.getChildFragmentManager();
                        a_2 transaction = new a_2(childFragmentManager);
                        transaction.d(null);
                        com.google.gson.internal.f_2 formatter = OtherPaymentMethodsFragment.FORMATTER;
                        String selectedSubPackage = changePackageFragment.selectedSubPackage;
                        String currency = changePackageFragment.getViewModel().getUserCurrency();
                        // findPackage must return a package for the selected id. A null result
                        // throws before e or j runs on the transaction.
                        SubscriptionPackage subscriptionPackage = changePackageFragment.getViewModel().findPackage(changePackageFragment.selectedSubPackage);
                        Intrinsics.checkNotNull(subscriptionPackage);
                        ActionSource actionSource = changePackageFragment.actionSource;
                        // actionSource behaves as a late-initialised property: reading it while
                        // unset throws UninitializedPropertyAccessException instead of passing
                        // null on.
                        if (actionSource == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("actionSource");
                            throw null;
                        }
                        transaction.e(R.id.container, com.google.gson.internal.f_2.r(otherPaymentRequest, selectedSubPackage, false, currency, false, subscriptionPackage, containsFourOrFive, actionSource, false), null, 1);
                        transaction.j(true);
                    } else {
                        // Compares the month counts of the two package ids. For example, 12
                        // against 1 gives true, while 1 against 12, or equal counts, give false.
                        // Only the getSTRIPE() branch passes the result on.
                        boolean isUpgrade = AppUtils.getMonthsFromPackageId(changePackageFragment.selectedSubPackage) > AppUtils.getMonthsFromPackageId(changePackageFragment.currentSubPackage);
                        String str = SubscriptionHelper.cachedCurrencyCode;
                        // When the billing manager reports no subscription update support, the
                        // sheet stays and the update prompt below is shown instead.
                        if (billingprovider.BillingProvider.getBillingManager().subscriptionsUpdateSupported) {
                            changePackageFragment.popBackStackSafely();
                            SubscriptionFlow subscriptionFlow = SubscriptionFlow.instance;
                            int platformId = changePackageFragment.subscriptionPlatformId;
                            FragmentActivity activity = changePackageFragment.requireActivity();
                            // requireActivity throws if the fragment has no activity, so this
                            // check only ever sees a non-null value.
                            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                            String toPackage = changePackageFragment.selectedSubPackage;
                            String currency = changePackageFragment.getViewModel().getUserCurrency();
                            String currentSubPackage = changePackageFragment.currentSubPackage;
                            String googleToken = changePackageFragment.googleToken;
                            ActionSource actionSource = changePackageFragment.actionSource;
                            if (actionSource == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("actionSource");
                                throw null;
                            }
                            // Each of these throws if its value is null, so no branch below gets a
                            // null package, currency, current package or token.
                            Intrinsics.checkNotNullParameter(toPackage, "toPackage");
                            Intrinsics.checkNotNullParameter(currency, "currency");
                            Intrinsics.checkNotNullParameter(currentSubPackage, "currentSubPackage");
                            Intrinsics.checkNotNullParameter(googleToken, "googleToken");
                            SubscriptionDetailsResponse.Companion companion = SubscriptionDetailsResponse.Companion;
                            // A platform id other than Google, Stripe, Zaltevex or coupon only pops
                            // the sheet.
                            if (platformId == companion.getGOOGLE()) {
                                // The token and current package go to subscribe together with the
                                // target package and actionSource. The other arguments are fixed.
                                SubscriptionFlow.subscribe(activity, toPackage, null, null, currentSubPackage, googleToken, 0, null, actionSource, 3);
                            } else if (platformId == companion.getSTRIPE()) {
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                a_2 transaction = FragmentTransactions.begin(supportFragmentManager, supportFragmentManager);
                                // The anim_in and anim_out resources are passed only when
                                // animations are not disabled for the activity.
                                if (!ActivityUtils.isAnimationDisabled(activity)) {
                                    transaction.g(R.anim.anim_in, R.anim.anim_out, R.anim.anim_in, R.anim.anim_out);
                                }
                                transaction.d(null);
                                int resultType = SubscribeResultFragment.TYPE;
                                // The SemiTransInfoFragment is built with only its fourth flag
                                // true, and is passed with android.R.id.content and
                                // DEFAULT_SCALE.tag().
                                transaction.e(android.R.id.content,
                                        cancellation.SemiTransInfoFragment.newInstance(false, false, false, true, false),
                                        SubscribeResultFragment.DEFAULT_SCALE.tag(), 1);
                                transaction.j(true);
                                // overrideCampaign takes precedence over defaultCampaign. With
                                // neither campaign, or no tags for toPackage, an empty list is
                                // used.
                                ActiveCampaignResponse campaign = CampaignHelper.overrideCampaign;
                                if (campaign == null) {
                                    campaign = CampaignHelper.defaultCampaign;
                                }
                                Collection tagsFor;
                                if (campaign == null || (tagsFor = campaign.getTagsFor(toPackage)) == null) {
                                    tagsFor = new ArrayList<>();
                                }
                                // hasTags is the only campaign detail sent: a campaign with tags
                                // for toPackage makes it true.
                                boolean hasTags = !tagsFor.isEmpty();
                                // The Stripe change runs asynchronously, after j(true) has already
                                // run on the info fragment's transaction. The callback gets
                                // isUpgrade, the activity, the package, the currency and
                                // actionSource.
                                ApiFactory.create(activity).changeStripeSubscription(new ChangeStripeSubRequest(toPackage, currency, hasTags))
                                        .enqueue(new SubscriptionChangeCallback(isUpgrade, activity, toPackage, currency, actionSource));
                            } else if (platformId == companion.getZALTEVEX()) {
                                int requestCode = SubscribeActivity.DEFAULT_VALUE;
                                // Zaltevex and coupon both reopen the subscribe screen. They differ
                                // in the source screen and in the third argument, true here and
                                // false for coupon.
                                BookNavigator.openSubscription(activity, new ActionSource(ActionSourceScreen.zaltevex_add_new_payment, null, 6), true, null, false, 24);
                            } else if (platformId == companion.getCOUPON()) {
                                int requestCode = SubscribeActivity.DEFAULT_VALUE;
                                // Coupon uses 28 as the final int, where the branch above uses 24.
                                BookNavigator.openSubscription(activity, new ActionSource(ActionSourceScreen.subscribed_with_promo_code_convert, null, 6), false, null, false, 28);
                            }
                        } else {
                            FragmentActivity activity2 = changePackageFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                            // The MessageRequest holds the update title and text, the upgrade and
                            // cancel labels, and a CardValidCallback built with the fragment and
                            // 17.
                            com.bumptech.glide.f_2.T0(activity2, new MessageRequest(R.string.update_google_play_title, R.string.update_google_play_desc, R.string.upgrade, R.string.cancel, new CardValidCallback(changePackageFragment, 17), true), false);
                        }
                    }
                }
            }
        } else {
            // Close path: with no fragment bound, nothing happens.
            ChangePackageFragment changePackageFragment2 = this.listener;
            if (changePackageFragment2 != null) {
                // Close fades backgroundView to fully transparent while the drag card moves to the
                // decor view height over 300 ms.
                changePackageFragment2.getPackageBinding().backgroundView.animate().alpha(0.0f).start();
                // The ActionRunner built with the fragment and 17 runs only after the slide ends,
                // so by then the card has reached the decor view height.
                changePackageFragment2.getPackageBinding().dragCard.animate().y(AppHelpers.getDecorViewHeight(changePackageFragment2.getActivity())).setDuration(300L).withEndAction(new ActionRunner(changePackageFragment2, 17)).start();
            }
        }
    }
}
