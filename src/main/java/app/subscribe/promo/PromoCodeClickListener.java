/*
 * Click handler shared by PromoCodeView's buttons. Kind 0 always resets the promo code. Any other
 * kind toggles: an applied code is reset; otherwise the code is marked applied, the active button
 * is relabelled with the remove text, the typed text goes to the view's PromoCodeHandler and its
 * onPromoChanged callback, and the text field is locked.
 */
package app.subscribe.promo;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCodeClickListener implements View.OnClickListener {
    // 0 resets the promo code, any other value applies or removes it.
    public final int kind;
    public final PromoCodeView view;

    public PromoCodeClickListener(PromoCodeView promoCodeView, int i) {
        this.kind = i;
        this.view = promoCodeView;
    }

    @Override
    public final void onClick(View clickedView) {
        int i = this.kind;
        PromoCodeView promoCodeView = this.view;
        switch (i) {
            case 0:
                int clinit = PromoCodeView.defaultValue;
                Intrinsics.checkNotNullParameter(promoCodeView, "this$0");
                promoCodeView.resetPromoCode();
                return;
            default:
                int clinitTrigger = PromoCodeView.defaultValue;
                Intrinsics.checkNotNullParameter(promoCodeView, "this$0");
                // A second click on an applied code undoes it instead of applying again.
                if (promoCodeView.getPromoApplied()) {
                    promoCodeView.resetPromoCode();
                    return;
                }
                // The flag is set first, so the next click on this button takes the reset path.
                promoCodeView.setPromoApplied(true);
                TextView textView = promoCodeView.getActivePromoCodeButton();
                if (textView != null) {
                    Context context = promoCodeView.getContext();
                    // Without a context the button text is set to null, which shows as empty.
                    textView.setText(context != null ? context.getString(R.string.remove_promo_code) : null);
                }
                EditText editText = promoCodeView.getPromoCodeEditText();
                // String.valueOf on a null reference yields the text "null", so a missing edit
                // text passes "null" as the code.
                String valueOf = String.valueOf(editText == null ? null : editText.getText());
                PromoCodeHandler promoCodeHandler = promoCodeView.getPromoCodeHandler();
                promoCodeHandler.getClass();
                // The code is stored before onPromoChanged runs, so the listener and any later
                // trackRedemption see the new value.
                promoCodeHandler.promoCode = valueOf;
                Function1 function1 = promoCodeHandler.onPromoChanged;
                if (function1 != null) {
                    function1.invoke(valueOf);
                }
                EditText editText2 = promoCodeView.getPromoCodeEditText();
                if (editText2 != null) {
                    // The field is disabled and made unfocusable so the applied code cannot be
                    // edited; input type 0 is TYPE_NULL, which also stops the soft keyboard from
                    // accepting text.
                    editText2.setEnabled(false);
                    editText2.setFocusable(false);
                    editText2.setFocusableInTouchMode(false);
                    editText2.setClickable(false);
                    editText2.setLongClickable(false);
                    editText2.setInputType(0);
                    return;
                }
                return;
        }
    }
}
