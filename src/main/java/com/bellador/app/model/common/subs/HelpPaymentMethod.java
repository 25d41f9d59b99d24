/*
 * Holds a payment method entry for display: an id, a title, an int icon and a ticked flag, all of
 * which the setters can change.
 */
package com.bellador.app.model.common.subs;

import kotlin.jvm.internal.Intrinsics;

public final class HelpPaymentMethod {
    private int id;
    private String title;
    /**
     * The constructor does not set it, so every instance starts unticked.
     */
    private boolean isTicked;
    private int icon;



    public HelpPaymentMethod(int id, String title, int icon) {
        // The title must be non-null here and in setTitle.
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isTicked() {
        return this.isTicked;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTicked(boolean isTicked) {
        this.isTicked = isTicked;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
