package app.input;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.bellador.app.R;
import com.bellador.app.model.common.MissingBook;
import com.bellador.app.ui.custom_view.headers.GlobalBarView;
import com.bellador.app.ui.fragments.subscribe.promo_code.PromoCodeView;

/**
 * The app's text watcher shared by several fields; mode selects the field and what target is:
 * 1 the global bar's search field (GlobalBarView), 2 the promo code field (PromoCodeView),
 * 3 a missing-book name field (MissingBook), 4 a card form field (the EditText itself).
 */
public final class InputTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public InputTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 1: {
                // An empty field submits at once; otherwise the submit fires 800 ms after the
                // last keystroke. The handler is null while the view is detached.
                GlobalBarView view = (GlobalBarView) this.target;
                Handler handler = view.getHandler();
                if (s.toString().trim().length() == 0) {
                    if (handler != null) {
                        handler.removeCallbacks(view.getSearchRunnable());
                    }
                    view.getSearchRunnable().run();
                } else if (handler != null) {
                    handler.removeCallbacks(view.getSearchRunnable());
                    handler.postDelayed(view.getSearchRunnable(), 800L);
                }
                return;
            }
            case 2: {
                // Editing a code clears a shown failure until the code is applied again.
                PromoCodeView view = (PromoCodeView) this.target;
                if (view.getPromoApplied()) {
                    return;
                }
                EditText editText = view.getPromoCodeEditText();
                if (editText != null) {
                    editText.setBackgroundResource(R.drawable.promo_code_edit_text_background);
                }
                TextView message = view.getPromoCodeStatusMessage();
                if (message != null) {
                    message.setVisibility(android.view.View.GONE);
                }
                return;
            }
            case 3:
                ((MissingBook) this.target).setName(s.toString());
                return;
            case 4: {
                // Card fields take numbers only: Persian and Arabic-Indic digits are turned into
                // ASCII digits so the card form can read them.
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    char digit = 0;
                    if (c >= '\u06f0' && c <= '\u06f9') {
                        digit = (char) ('0' + (c - '\u06f0'));
                    } else if (c >= '\u0660' && c <= '\u0669') {
                        digit = (char) ('0' + (c - '\u0660'));
                    }
                    if (digit != 0) {
                        s.replace(i, i + 1, String.valueOf(digit));
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}
