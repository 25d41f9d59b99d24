/*
 * Lists subscription states, each with a numeric id and a lowercase name used for analytics.
 */
package com.bellador.app.model.common;

import kotlin.jvm.internal.Intrinsics;

public enum SubStatus {
    /**
     * Ids are not consecutive (0, 2, 4, 6, 7), so they differ from ordinal(); code that maps a
     * stored id must compare getId(), not the position.
     */
    NotSubscribed(0, "not_subscribed"),
    Subscribed(2, "subscribed"),
    Expired(4, "expired"),
    Canceled(6, "cancelled"),
    Paused(7, "paused");

    private String analyticalName;
    private int id;

    SubStatus(int id, String analyticalName) {
        this.id = id;
        this.analyticalName = analyticalName;
    }

    public final String getAnalyticalName() {
        return analyticalName;
    }

    public final int getId() {
        return id;
    }

    /**
     * Because the fields have setters, a constant's id and name can change at runtime, and the
     * change is seen by every user of that constant.
     */
    public final void setAnalyticalName(String analyticalName) {
        Intrinsics.checkNotNullParameter(analyticalName, "<set-?>");
        this.analyticalName = analyticalName;
    }

    public final void setId(int id) {
        this.id = id;
    }
}
