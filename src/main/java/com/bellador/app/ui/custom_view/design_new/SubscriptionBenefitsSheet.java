/*
 * Inflates the sub_benefits_sheet data-binding layout into itself once onFinishInflate runs, keeps
 * the resulting binding for callers through getBi and setBi, and passes the binding's root, cast
 * to ViewGroup, to RootViews.setUp.
 */
package com.bellador.app.ui.custom_view.design_new;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import binding.SubBenefitsSheetBinding;

import com.bellador.app.R;


import views.RootViews;

public final class SubscriptionBenefitsSheet extends ConstraintLayout {

    public SubBenefitsSheetBinding binding;

    public SubscriptionBenefitsSheet(Context context) {
        super(context);
    }

    public final SubBenefitsSheetBinding getBi() {
        return this.binding;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Passing true attaches the layout's root under this sheet; binding stays null until this
        // point, and LayoutInflater only calls onFinishInflate for views declared in XML, so an
        // instance built with new keeps a null binding.
        SubBenefitsSheetBinding inflate = (SubBenefitsSheetBinding) DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.sub_benefits_sheet, this, true, null);

        setBi(inflate);
        RootViews.setUp((ViewGroup) getBi().root);
    }

    public final void setBi(SubBenefitsSheetBinding bi) {
        this.binding = bi;
    }

    public SubscriptionBenefitsSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscriptionBenefitsSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
