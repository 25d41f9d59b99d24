/*
 * Inflates promo_code_layout into this LinearLayout, applies FontHelper to it, focuses the code
 * field and asks the host window to show the keyboard. Taps on the subscribe view are routed to a
 * ClickDispatcher built with this view and the int 11.
 */
package com.bellador.app.ui.custom_view.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bellador.app.R;
import com.bellador.app.ui.custom_view.other.LoadingHelperView;

import app.player.ui.ClickDispatcher;

import app.book.navigation.FontHelper;

public class PromoCodeView extends LinearLayout {
    /**
     * Both fields are assigned after inflate, because findViewById only finds views once the
     * layout has been added as children.
     */
    public final EditText codeInput;
    public final LoadingHelperView loadingView;

    public PromoCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.promo_code_layout, this);
        FontHelper.applyToViewGroup(this);

        TextView subscribe = findViewById(R.id.subscribe);
        this.codeInput = findViewById(R.id.code);
        this.codeInput.requestFocus();
        // The context is cast to FragmentActivity. Soft-input mode 5 is SOFT_INPUT_STATE_VISIBLE,
        // which shows the keyboard for the focused code field.
        if (codeInput.requestFocus()) {
            ((FragmentActivity) getContext()).getWindow().setSoftInputMode(5);
        }
        loadingView = findViewById(R.id.loadingView);
        subscribe.setOnClickListener(new ClickDispatcher(this, 11));
    }


}
