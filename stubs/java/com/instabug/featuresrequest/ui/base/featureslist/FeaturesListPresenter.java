// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: binds a feature-requests list screen; with no backend the list is empty.
package com.instabug.featuresrequest.ui.base.featureslist;

import com.instabug.featuresrequest.ui.base.BaseFeaturesView;

public class FeaturesListPresenter {
    private volatile BaseFeaturesView view;

    public static void bindView(FeaturesListPresenter presenter, BaseFeaturesView view) {
        presenter.view = view;
        view.showFeatures(java.util.Collections.emptyList());
    }

    public BaseFeaturesView getView() {
        return view;
    }
}
