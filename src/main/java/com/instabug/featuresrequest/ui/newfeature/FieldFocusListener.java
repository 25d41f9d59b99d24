/*
 * Routes focus changes on a field of NewFeatureFragment to the matching static handler, chosen by
 * an integer fixed at construction.
 */
package com.instabug.featuresrequest.ui.newfeature;

import android.view.View;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final NewFeatureFragment fragment;
    public final int focusTarget;
    
    public FieldFocusListener(NewFeatureFragment fragment, int focusTarget) {
        this.focusTarget = focusTarget;
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(View view, boolean b) {
        // Target 0 goes to the title handler, 1 to the email handler, and any other value to the
        // description handler.
        switch (focusTarget) {
            case 0:
                NewFeatureFragment.onTitleFocusChange(this.fragment, view, b);
                break;
            case 1:
                NewFeatureFragment.onEmailFocusChange(this.fragment, view, b);
                break;
            default:
                NewFeatureFragment.onDescriptionFocusChange(this.fragment, view, b);
        }
    }
}
