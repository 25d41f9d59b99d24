/*
 * Keeps a second, separate singleton list of feature requests, with the same lazy creation and the
 * same add, read, count and clear operations. It holds its own ArrayList, so clearing this list
 * leaves the all-features list untouched.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures;

import com.instabug.featuresrequest.models.FeatureRequestModel;
import com.instabug.featuresrequest.ui.base.FeaturesBaseManager;

import java.util.ArrayList;
import java.util.List;

public class MyFeaturesListManager extends FeaturesBaseManager {
    private static volatile MyFeaturesListManager instance;
    private List features;

    private MyFeaturesListManager() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        } else {
            features = new ArrayList();
        }
    }

    public static MyFeaturesListManager getInstance() {
        if (instance == null) {
            synchronized (MyFeaturesListManager.class) {
                if (instance == null) {
                    instance = new MyFeaturesListManager();
                }
            }
        }
        return instance;
    }

    @Override
    public List getFeatures() {
        return features;
    }

    @Override
    public FeatureRequestModel getFeature(int position) {
        // Throws IndexOutOfBoundsException outside 0 to getCount() minus 1. The list is raw, so a
        // non-FeatureRequestModel element fails here at the cast.
        return (FeatureRequestModel) features.get(position);
    }

    @Override
    public int getCount() {
        return features.size();
    }

    @Override
    public void clear() {
        features.clear();
    }

    @Override
    public void addAll(List featuresRequests) {
        // Appends after the existing items without dropping duplicates, so to replace the
        // contents, clear must run first.
        features.addAll(featuresRequests);
    }
}
