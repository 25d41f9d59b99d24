/*
 * Holds one shared, mutable list of feature requests behind a single lazily created instance.
 * Callers obtain it through getInstance, fill it with addAll, read items by position or count, and
 * empty it with clear. getFeatures returns the same list object, so changes made through it show
 * up in every later read.
 */
package com.instabug.featuresrequest.ui.featuresmain.mainallfeatures;

import com.instabug.featuresrequest.models.FeatureRequestModel;
import com.instabug.featuresrequest.ui.base.FeaturesBaseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * this class is responsible for maintaining the list of feature requests
 * in all features screen.
 * And provides methods to add/clear list data
 */
public class AllFeaturesListManager extends FeaturesBaseManager {
    /**
     * volatile so that a thread reading instance outside the lock sees a fully constructed object.
     */
    private static volatile AllFeaturesListManager instance;
    private List features;

    private AllFeaturesListManager() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class");
        } else {
            features = new ArrayList();
        }
    }

    public static AllFeaturesListManager getInstance() {
        if (instance == null) {
            synchronized (AllFeaturesListManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building an instance.
                if (instance == null) {
                    instance = new AllFeaturesListManager();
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
    public void addAll(List featureRequests) {
        features.addAll(featureRequests);
    }
}
