/*
 * Adapts a FeaturesMainFragment to FeatureActionButton.ActionCallback. Mode 0 comes from the add
 * button in addActionButtons and reaches accessNotifyPresenterFirst.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import com.instabug.featuresrequest.ui.custom.FeatureActionButton;

public final class FeaturesMainClickAction implements FeatureActionButton.ActionCallback {
    public final int mode;
    public final FeaturesMainFragment target;

    public FeaturesMainClickAction(FeaturesMainFragment featuresMainFragment, int i) {
        this.mode = i;
        this.target = featuresMainFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        FeaturesMainFragment featuresMainFragment = this.target;
        switch (i) {
            case 0:
                FeaturesMainFragment.accessNotifyPresenterFirst(featuresMainFragment);
                return;
            // Mode 1 comes from getCloseButton, but every non-zero mode lands here.
            default:
                FeaturesMainFragment.accessNotifyPresenterSecond(featuresMainFragment);
                return;
        }
    }
}
