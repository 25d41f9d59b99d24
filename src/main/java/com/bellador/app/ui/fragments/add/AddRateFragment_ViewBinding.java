/*
 * Connects AddRateFragment to its dialog layout. The rating bar goes to the fragment's field, and
 * the rate and cancel buttons each get a RateActionListener. unbind clears the field and both
 * listeners.
 */
package com.bellador.app.ui.fragments.add;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.bellador.app.R;

import ui.click.ViewUtils;

import app.ui.rate.RateActionListener;

public class AddRateFragment_ViewBinding implements Unbinder {
    public AddRateFragment target;

    public View rateView;
    public View cancelView;

    public AddRateFragment_ViewBinding(AddRateFragment target, View source) {
        this.target = target;

        target.ratingBar = ViewUtils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
        // The local rateView and cancelView shadow the fields of the same name and are copied into
        // them so unbind can detach the listeners.
        View rateView = ViewUtils.findRequiredView(R.id.rate, "method 'rate'", source);
        this.rateView = rateView;
        rateView.setOnClickListener(new RateActionListener(target, 0));

        View cancelView =  ViewUtils.findRequiredView(R.id.cancel, "method 'cancel'", source);
        this.cancelView = cancelView;
        // The two listeners differ only in their second argument: 0 for rate and 1 for cancel.
        cancelView.setOnClickListener(new RateActionListener(target, 1));
    }

    @Override
    public final void unbind() {
        AddRateFragment target = this.target;
        // A second unbind() call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ratingBar = null;

        rateView.setOnClickListener(null);
        rateView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
