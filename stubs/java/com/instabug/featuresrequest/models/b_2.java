// Stand-in for a feature-request model of Instabug's feature-requests SDK (com.instabug.library:instabug-features-request),
// which no registry here serves, under its shrunk name: a feature request's title and description.
package com.instabug.featuresrequest.models;

public class b_2 {
    private final String title;
    private final String description;

    public b_2(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
