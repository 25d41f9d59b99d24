/*
 * Runs Google Play Billing purchases for subscription products. startConnection queues listeners
 * in pendingCallbacks until BillingSetupListener2 reports the setup result and records the
 * subscription feature flags. launchBillingFlow and queryPurchases reach the client through
 * getBillingClient, so billingClient must be assigned before either is called. launchBillingFlow
 * picks an offer token from a ProductPlans, stores the discount price in the shared discount field
 * and starts either a first purchase or a plan change.
 */
package app.billing3;

import android.app.Activity;
import android.text.TextUtils;

import app.callback2.DataCallback;
import app.callback2.SelectionListener;
import app.aldarel.CampaignHelper;
import com.bellador.app.model.api.response.ActiveCampaignResponse;
import com.google.android.gms.internal.play_billing.zzbe;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.internal.play_billing.zze;
import app.dispatch.TaskDispatcher;
import app.errors.ErrorReporter;
import tasks.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BillingManager {
    public static BillingManager instance;
    public yh.b_2 billingClient;
    /**
     * Introductory price of the discount offer from the last launchBillingFlow call, or null when
     * that call did not qualify.
     */
    public Double discount;
    public boolean subscriptionsSupported;
    public final TaskDispatcher stateListener = new TaskDispatcher(this, 26);
    public PurchaseHandler pendingFlow = null;
    public boolean subscriptionsUpdateSupported = true;
    public String offerToken = "";
    /**
     * Listeners waiting for the current connection attempt; BillingSetupListener2 notifies them
     * and empties the list.
     */
    public final ArrayList pendingCallbacks = new ArrayList();
    public final HashMap queryCache = new HashMap();
    public int retryCount = 3;

    /**
     * str is the previous product (null for a first purchase) and str2 goes into the replacement
     * settings. A missing offer token throws IllegalArgumentException, and a missing base plan
     * ends in a thrown NullPointerException.
     */
    public final void launchBillingFlow(boolean z, Activity activity, ProductPlans productPlans, String str, String str2, int i) {
        boolean z2;
        String str3;
        // Only modes 1 and 3 can use the discount offer; i = 2, for example, leaves z2 false and
        // skips the campaign lookup.
        if (i != 1 && i != 3) {
            z2 = false;
        } else {
            z2 = true;
        }
        // A running discount or extra-period campaign prefers the discount offer
        boolean campaignOffer = false;
        if (z && z2) {
            // An override campaign takes precedence over the default one. With neither set, the
            // type is null and matches neither name.
            ActiveCampaignResponse activeCampaignResponse = CampaignHelper.overrideCampaign;
            if (activeCampaignResponse == null) {
                activeCampaignResponse = CampaignHelper.defaultCampaign;
            }
            if (tw.m_2.c(activeCampaignResponse != null ? activeCampaignResponse.getType() : null, "Discounts")) {
                campaignOffer = true;
            } else {
                String str4 = null;
                ActiveCampaignResponse activeCampaignResponse2 = CampaignHelper.overrideCampaign;
                if (activeCampaignResponse2 == null) {
                    activeCampaignResponse2 = CampaignHelper.defaultCampaign;
                }
                if (activeCampaignResponse2 != null) {
                    str4 = activeCampaignResponse2.getType();
                }
                campaignOffer = tw.m_2.c(str4, "ExtraPeriod");
            }
        }
        // Token order: the discount offer when a campaign applies, else the free-trial offer, else
        // the base plan.
        BaseProductOffer campaignProductOffer = productPlans.discountOffer;
        if (campaignOffer && campaignProductOffer != null) {
            str3 = campaignProductOffer.offerToken;
        } else {
            BaseProductOffer baseProductOffer = productPlans.freeTrialOffer;
            if (baseProductOffer != null) {
                str3 = baseProductOffer.offerToken;
            } else {
                BaseProduct baseProduct = productPlans.basePlan;
                if (baseProduct != null) {
                    str3 = baseProduct.offerToken;
                } else {
                    tw.m_2.C("baseProduct");
                    throw null;
                }
            }
        }
        BaseProductOffer baseProductOffer2;
        Double price;
        // The price is stored whenever z and z2 hold and a discount offer exists. This holds even
        // when the token came from another offer because no campaign matched.
        if (z && z2 && (baseProductOffer2 = productPlans.discountOffer) != null) {
            price = baseProductOffer2.introductoryPrice;
        } else {
            price = null;
        }
        this.discount = price;
        e7.c_2 productDetails = new e7.c_2((e7.a_2) null);
        yh.n_2 n_2Var = productPlans.productDetails;
        productDetails.c = n_2Var;
        if (n_2Var.a() != null) {
            String str5 = n_2Var.a().a;
            if (str5 != null) {
                productDetails.d = str5;
            }
        }
        // The chosen token replaces any default token taken from the product details, and an empty
        // or null token throws.
        if (!TextUtils.isEmpty(str3)) {
            productDetails.d = str3;
        } else {
            throw new IllegalArgumentException("offerToken can not be empty");
        }
        zzbe.zzc((yh.n_2) productDetails.c, "ProductDetails is required for constructing ProductDetailsParams.");
        if (((yh.n_2) productDetails.c).h != null) {
            zzbe.zzc((String) productDetails.d, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
        }
        List list = c1.a_2.d0(new yh.d_2(productDetails));
        yh.g_2 g_2Var;
        xy.c_2.a.a("asdasdasd oldProduct " + str);
        if (str == null) {
            xy.c_2.a.a("buyProduct  new");
            yh.c_2 a = new yh.c_2();
            yh.e_2 e_2Var = new yh.e_2();
            e_2Var.c = true;
            a.f = e_2Var;
            a.d = new ArrayList(list);
            a.c = true;
            g_2Var = a.a();
        } else {
            xy.c_2.a.a("buyProduct  upgrade/downgrade");
            yh.e_2 e_2Var2 = new yh.e_2();
            e_2Var2.e = str2;
            // Mode 1 becomes 5, and every other mode, such as 3, becomes 6.
            if (i == 1) {
                i = 5;
            } else {
                i = 6;
            }
            e_2Var2.d = i;
            yh.f_2 d = e_2Var2.d();
            yh.c_2 a2 = new yh.c_2();
            yh.e_2 e_2Var3 = new yh.e_2();
            e_2Var3.c = true;
            a2.f = e_2Var3;
            a2.d = new ArrayList(list);
            yh.e_2 e_2Var4 = new yh.e_2();
            e_2Var4.e = d.a;
            e_2Var4.d = d.b;
            e_2Var4.f = d.c;
            a2.f = e_2Var4;
            a2.c = true;
            g_2Var = a2.a();
        }
        getBillingClient().d(activity, g_2Var);
    }

    /**
     * Throws while billingClient is unassigned, so callers never receive null.
     */
    public final yh.b_2 getBillingClient() {
        yh.b_2 b_2Var = this.billingClient;
        if (b_2Var != null) {
            return b_2Var;
        }
        tw.m_2.C("billingClient");
        throw null;
    }

    /**
     * Fills a fresh map through ResultCallback and hands it to dataCallback. When the client is
     * not ready, or the background subscription query cannot be scheduled, the callback is
     * completed at once with a failure result.
     */
    public final void queryPurchases(DataCallback dataCallback) {
        HashMap hashMap = new HashMap();
        yh.b_2 billingClient = getBillingClient();
        ResultCallback resultCallback = new ResultCallback(8, hashMap, dataCallback);
        if (!billingClient.c()) {
            yh.h_2 h_2Var = yh.e0_2.i;
            billingClient.x(2, 9, h_2Var);
            resultCallback.c(h_2Var, zzco.zzl());
        } else if (TextUtils.isEmpty("subs")) {
            zze.zzl("BillingClient", "Please provide a valid product type.");
            yh.h_2 h_2Var2 = yh.e0_2.e;
            billingClient.x(50, 9, h_2Var2);
            resultCallback.c(h_2Var2, zzco.zzl());
        } else if (yh.b_2.g(new yh.s_2(billingClient, "subs", resultCallback, 1), 30000L, new androidx.appcompat.widget.j_2(billingClient, resultCallback, 15), billingClient.u(), billingClient.k()) == null) {
            yh.h_2 h_2Var3 = billingClient.h();
            billingClient.x(25, 9, h_2Var3);
            resultCallback.c(h_2Var3, zzco.zzl());
        }
    }

    /**
     * Reads the connection state under the client's lock, and state 2 answers the listener at once
     * with true. Otherwise the listener is queued. When a() returns 1, no new connection starts,
     * and the queued listener waits for the result of the setup already under way.
     */
    public final void startConnection(SelectionListener selectionListener) {
        int state;
        yh.b_2 billingClient = getBillingClient();
        synchronized (billingClient.a) {
            state = billingClient.b;
        }
        if (state == 2) {
            selectionListener.onSelectionChanged(true, null);
            return;
        }
        ArrayList arrayList = this.pendingCallbacks;
        arrayList.add(selectionListener);
        if (getBillingClient().a() == 1) {
            return;
        }
        try {
            getBillingClient().f(new BillingSetupListener2(this));
        } catch (Exception e) {
            ErrorReporter.reportException(e);
            selectionListener.onSelectionChanged(false, null);
        }
    }
}
