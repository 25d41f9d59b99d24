package com.bellador.app.ui.fragments.search;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager whose canScrollVertically() override always answers false; all other behavior is inherited
 * unchanged from LinearLayoutManager.
 */
public final class SearchContentFragment$setupUI$1 extends LinearLayoutManager {
    public SearchContentFragment$setupUI$1(Context context) {
        super(context);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
