// Stand-in for part of the Instabug SDK (com.instabug.library:instabug*), which no registry here serves: a screen that lists feature requests.
package com.instabug.featuresrequest.ui.base;

public interface BaseFeaturesView {
    void showFeatures(java.util.List<?> features);
}
