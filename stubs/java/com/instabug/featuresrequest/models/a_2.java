// Stand-in for a feature-request comment model of Instabug's feature-requests SDK
// (com.instabug.library:instabug-features-request), which no registry here serves, under its shrunk name.
package com.instabug.featuresrequest.models;

public class a_2 {
    private final String body;

    public a_2(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
