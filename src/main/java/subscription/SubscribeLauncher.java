package subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.parcel.ActionSource;

/**
 * Opens the subscribe screen with the extras SubscribeActivity reads. The last argument is a
 * default mask: bit 2 drops isZaltevexOnlyOption, bit 3 promoCode and bit 4 isAutoPromoCode to
 * their defaults (false, null, false).
 */
public final class SubscribeLauncher {
    private SubscribeLauncher() {
    }

    public static void open(Context context, ActionSource source, boolean isZaltevexOnlyOption, String promoCode, boolean isAutoPromoCode, int defaults) {
        if ((defaults & 4) != 0) {
            isZaltevexOnlyOption = false;
        }
        if ((defaults & 8) != 0) {
            promoCode = null;
        }
        if ((defaults & 16) != 0) {
            isAutoPromoCode = false;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.bellador.app.ui.activities.subscribe.SubscribeActivity");
        intent.putExtra("subscribeOpenSourceArg", source);
        intent.putExtra("isZaltevexOnlyOptionArg", isZaltevexOnlyOption);
        intent.putExtra("promoCodeArg", promoCode);
        intent.putExtra("isAutoPromoCodeArg", isAutoPromoCode);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
