/*
 * Implements several single-method callback interfaces in one class, so one object can act as any
 * of them. It holds an untyped target and an integer type. Each interface method casts target to
 * the class its call needs. Where a method switches, type picks the call. The methods never check
 * that the type fits the interface being called, so a mismatch between type, target and argument
 * fails with ClassCastException.
 */
package com.instabug.library.instacapture.screenshot;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.google.android.gms.tasks.OnFailureListener;
import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper;
import com.instabug.library.model.f_2;
import com.instabug.library.model.session.SessionState;
import com.instabug.library.screenshot.ExtraScreenshotHelper;
import com.instabug.library.screenshot.ScreenshotCaptureService;
import com.instabug.library.sessionreplay.monitoring.a0_2;
import com.instabug.library.sessionreplay.monitoring.m_2;
import com.instabug.library.tracking.FragmentLifeCycleEvent;
import com.instabug.library.util.g_2;
import com.instabug.library.visualusersteps.o_2;
import com.stripe.android.payments.PaymentFlowResult;
import com.stripe.android.payments.StripeBrowserLauncherActivity;
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherViewModel;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;
import com.stripe.android.view.AddPaymentMethodActivityStarter;
import com.stripe.android.view.PaymentMethodsActivity;

import h.y0_2;

import iv.c_2;

import org.json.JSONException;
import org.json.JSONObject;

// Shared callback; the type chosen at construction selects which target call each method makes.
public final class SwitchingCallback implements bw.b_2, bw.a_2, g_2, OnFailureListener, e.b_2,
        ThreeDS2WebViewClient.OnHtmlSubmitListener, c_2, pv.b_2 {
    /**
     * Type 0 treats target as a RootViewInfo and passes it to ScreenshotTaker.e. Every other type
     * treats target as an Activity for the pixelcopy path. The argument must be a Pair in both
     * cases.
     */
    @Override
    public final Object apply_2(Object p) {
        Pair pair = (Pair) p;
        switch (this.type) {
            case 0:
                return ScreenshotTaker.e((RootViewInfo) target, pair);
            default:
                return com.instabug.library.instacapture.screenshot.pixelcopy.c_2.b((Activity) target, pair);
        }
    }

    /**
     * Fixed at construction. The switches below test 0, 2, 3, 4, 7, 9, 10 and 11, and each switch
     * sends any other value to its default branch.
     */
    public final int type;
    /**
     * Its runtime class must match what the invoked method casts to, for example a Class array for
     * a(View) or a String array for the default branch of accept.
     */
    public final Object target;
    public SwitchingCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }
    @Override
    public final void onHtmlSubmit(String html) {
        // No type check: target is always cast to ChallengeZoneWebView.
        ChallengeZoneWebView.a((ChallengeZoneWebView) target, html);
    }




    @Override
    public final void reply(Object p) {
        // Here the target is itself a SwitchingCallback, and the result goes to that inner
        // callback's target as a y0_2.
        SwitchingCallback callback = (SwitchingCallback)this.target;
        boolean isHandled = false;
        // A null message, or a JSONObject without a boolean "handled", passes false on. Only the
        // JSON error is logged.
        if (p != null) {
            try {
                isHandled = ((JSONObject)p).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }

        ((y0_2)callback.target).m(isHandled);
    }




    @Override
    public final void onFailure(Exception e) {
        // Type 7 passes target as a_2 to d. Any other type passes it as b_2 to c.
        switch (this.type) {
            case 7:
                com.instabug.survey.utils.d_2.d((com.instabug.survey.a_2)this.target, e);
                break;
            default:
                com.instabug.survey.utils.d_2.c((com.instabug.survey.b_2)this.target, e);
        }

    }

    @Override
    public final void c(Object p) {
        // Types 9, 10 and 11 go to the browser launcher activity, the 3DS2 transaction activity
        // and the payment launcher view model. Anything else is delivered as an add-payment-method
        // result to PaymentMethodsActivity.
        switch (this.type) {
            case 9:
                StripeBrowserLauncherActivity.j0((StripeBrowserLauncherActivity)this.target, (e.a_2) p);
                break;
            case 10:
                Stripe3ds2TransactionActivity.k0((Stripe3ds2TransactionActivity)this.target, (PaymentFlowResult.Unvalidated) p);
                break;
            case 11:
                PaymentLauncherViewModel viewModel = (PaymentLauncherViewModel)this.target;
                viewModel.onPaymentFlowResult$payments_core_release((PaymentFlowResult.Unvalidated) p);
                break;
            default:
                ((PaymentMethodsActivity)this.target).onAddPaymentMethodResult$payments_core_release((AddPaymentMethodActivityStarter.Result)p);
        }

    }

    @Override
    public final void accept(Object param1) {
        // Types 2, 3 and 4 each pass their event type to the matching helper. Any other type
        // treats target as a String array and the argument as a Boolean.
        switch (this.type) {
            case 2:
                InternalAutoScreenRecorderHelper.b((InternalAutoScreenRecorderHelper)this.target, (SessionState)param1);
                break;
            case 3:
                ExtraScreenshotHelper.c((ExtraScreenshotHelper)this.target, (FragmentLifeCycleEvent)param1);
                break;
            case 4:
                ScreenshotCaptureService.b((ScreenshotCaptureService)this.target, (f_2)param1);
                break;
            default:
                o_2.e((String[])this.target, (Boolean)param1);
        }
    }

    @Override
    public final boolean a(View p) {
        // Returns true as soon as the view is an instance of any class in target. An empty array,
        // or a null view, gives false.
        Class[] classes = (Class[])this.target;
        boolean matches = false;
        for(int index = 0; index < classes.length; ++index) {
            if (classes[index].isInstance(p)) {
                matches = true;
                break;
            }
        }
        return matches;
    }

    @Override
    public final void invoke(Object p) {
        // No type switch: target is always cast to a0_2 and the argument to m_2.
        a0_2.j((a0_2)this.target, (m_2)p);
    }
}
