/*
 * On dialog dismissal, calls AppNavigator.resetAndOpenMainTab with a Context that it finds in a
 * different place depending on the action code.
 */
package app.ui.subscribe;

import android.app.Activity;
import android.content.DialogInterface;

import com.bellador.app.ui.custom_view.subscribe.PromoCodeView;

import app.book.navigation.AppNavigator;
import app.report.ApiCallbackHandler;

public final class PromoCodeDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final Object target;

    public PromoCodeDismissListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int action = this.action;
        Object target = this.target;
        // Action 0 expects an ApiCallbackHandler whose extra is a PromoCodeView and uses that
        // view's context; any other action expects the Activity itself. A target of another type
        // throws ClassCastException.
        switch (action) {
            case 0:
                ApiCallbackHandler handler = (ApiCallbackHandler) target;

                PromoCodeView promoCodeView = (PromoCodeView) handler.extra;
                AppNavigator.resetAndOpenMainTab(promoCodeView.getContext());
                return;
            default:
                Activity activity = (Activity) target;
                AppNavigator.resetAndOpenMainTab(activity);
                return;
        }
    }
}
