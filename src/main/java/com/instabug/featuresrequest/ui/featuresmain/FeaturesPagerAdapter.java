/*
 * Supplies the two feature pages to the pager. Instead of building fragments itself, it asks the
 * listener through getItem.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.instabug.featuresrequest.listeners.FeaturesMainListener;

public class FeaturesPagerAdapter extends FragmentPagerAdapter {
    FeaturesMainListener listener;

    public FeaturesPagerAdapter(FragmentManager fm, FeaturesMainListener listener) {
        super(fm, 0);
        this.listener = listener;
    }

    /**
     * The listener decides which fragment each index maps to and keeps the instances.
     */
    public Fragment getItem(int i) {
        return this.listener.getItem(i);
    }

    /**
     * The fixed count of two must match the pages that the listener's getItem can return.
     */
    public int getCount() {
        return 2;
    }

    /**
     * Titles are fixed English text; any index other than 0 or 1 gets an empty title.
     */
    public CharSequence getPageTitle(int i) {
        switch (i) {
            case 0:
                return "Features";
            case 1:
                return "My features";
            default:
                return "";
        }
    }
}
