/*
 * Inflates sub_stages_view into itself when onFinishInflate runs, keeps the binding through getBi
 * and setBi, stores itself in the binding's fragment variable and asks for a rebind, then passes
 * the root, cast to ViewGroup, to RootViews.setUp.
 */
package com.bellador.app.ui.custom_view.design_new;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import binding.SubStagesViewBinding;
import binding.SubStagesViewBindingImpl;

import com.bellador.app.R;


import views.RootViews;

public final class SubscriptionStagesFragment extends ConstraintLayout {

    public SubStagesViewBinding binding;

    public SubscriptionStagesFragment(Context context) {
        super(context);
    }


    public final SubStagesViewBinding getBi() {
        return this.binding;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        SubStagesViewBinding inflate = (SubStagesViewBinding) DataBindingUtil.inflate(
            LayoutInflater.from(getContext()), R.layout.sub_stages_view, this, true, null);

        setBi(inflate);


        // Hands this view to the layout as its variable and schedules a rebind
        SubStagesViewBindingImpl bl = (SubStagesViewBindingImpl) getBi();
        bl.fragment = this;
        // OR-ing 1 into dirtyFlags marks the binding's expressions for re-evaluation before
        // requestRebind queues the work; the write is made while holding the binding's own
        // monitor.
        synchronized (bl) {
            bl.dirtyFlags |= 1L;
        }
        bl.notifyChange();
        bl.requestRebind();

        RootViews.setUp((ViewGroup) getBi().root);
    }

    public final void setBi(SubStagesViewBinding bi) {
        this.binding = bi;
    }

    public SubscriptionStagesFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubscriptionStagesFragment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
