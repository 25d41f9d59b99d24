/*
 * Inflates the subscribe_header data-binding layout into itself once onFinishInflate runs, stores
 * the binding for getBi and setBi, then passes the binding's root, cast to ViewGroup, to
 * RootViews.setUp.
 */
package com.bellador.app.ui.custom_view.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import binding.SubscribeHeaderBinding;

import com.bellador.app.R;


import views.RootViews;

public final class SubscribeHeader extends ConstraintLayout {

    public SubscribeHeaderBinding binding;

    public SubscribeHeader(Context context) {
        super(context);
    }



    public final SubscribeHeaderBinding getBi() {
        return this.binding;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Only views inflated from XML get onFinishInflate, so a header created with new keeps a
        // null binding; passing true attaches the layout's root under this view.
        SubscribeHeaderBinding inflate = (SubscribeHeaderBinding) DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.subscribe_header, this, true, null);

        setBi(inflate);

        RootViews.setUp((ViewGroup) getBi().root);
    }

    public final void setBi(SubscribeHeaderBinding bi) {
        this.binding = bi;
    }

    public SubscribeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscribeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
