/*
 * Adapts a FeatureDetailsFragment to FeatureActionButton.ActionCallback, so one class can serve
 * two buttons; the int given to the constructor picks which static fragment hook run() calls.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import com.instabug.featuresrequest.ui.custom.FeatureActionButton;

public final class FeatureDetailsClickAction implements FeatureActionButton.ActionCallback {
    public final int mode;
    public final FeatureDetailsFragment target;

    public FeatureDetailsClickAction(FeatureDetailsFragment featureDetailsFragment, int i) {
        this.mode = i;
        this.target = featureDetailsFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        FeatureDetailsFragment featureDetailsFragment = this.target;
        switch (i) {
            case 0:
                FeatureDetailsFragment.onActionButtonClicked(featureDetailsFragment);
                return;
            // Any mode other than 0, not just 1, ends up here and closes, so a mistyped mode
            // silently acts as the close button.
            default:
                FeatureDetailsFragment.onCloseButtonClicked(featureDetailsFragment);
                return;
        }
    }
}
