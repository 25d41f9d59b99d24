// Stand-in for the Instabug SDK's feature-requests main-screen listener (com.instabug.library:instabug-features-request,
// not served here): the page supplier that FeaturesPagerAdapter calls.
package com.instabug.featuresrequest.listeners;

import androidx.fragment.app.Fragment;

public interface FeaturesMainListener {
    Fragment getItem(int position);
}
