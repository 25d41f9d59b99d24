/*
 * Lists signup methods, each with a fixed lowercase name used for analytics.
 */
package com.bellador.app.model.common.events;

public enum SignupMethodType {
    EMAIL("email"),
    FACEBOOK("facebook"),
    TWITTER("twitter"),
    HUAWEI("huawei"),
    GOOGLE("google"),
    ANONYMOUS("anonymous");

    private final String analyticalName;

    SignupMethodType(String analyticalName) {
        this.analyticalName = analyticalName;
    }

    public final String getAnalyticalName() {
        return this.analyticalName;
    }

}
