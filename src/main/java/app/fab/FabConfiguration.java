/*
 * Value holder describing how one floating action button looks: a green-notification flag, a
 * text-color flag, a title, text and background colors, a text-background flag and an optional
 * background image URL. equals, hashCode and toString cover all seven fields in one fixed order.
 * title and backgroundImageURL are the only fields that can be reassigned after construction.
 */
package app.fab;

import kotlin.jvm.internal.Intrinsics;

public final class FabConfiguration {
    public final boolean shouldShowGreenNotification;
    public final boolean shouldShowButtonTextColor;
    /**
     * Mutable. Changing it after the object is used as a hash key changes its hash, and the entry
     * can then no longer be found.
     */
    public String title;
    public final String textColor;
    public final String backgroundColor;
    public final boolean shouldShowButtonTextBackground;
    /**
     * Also mutable. All four string fields may be null, which equals and hashCode both accept.
     */
    public String backgroundImageURL;

    public FabConfiguration(
            boolean shouldShowGreenNotification,
            boolean shouldShowButtonTextColor,
            String title,
            String textColor,
            String backgroundColor,
            boolean shouldShowButtonTextBackground,
            String backgroundImageURL) {
        this.shouldShowGreenNotification = shouldShowGreenNotification;
        this.shouldShowButtonTextColor = shouldShowButtonTextColor;
        this.title = title;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.shouldShowButtonTextBackground = shouldShowButtonTextBackground;
        this.backgroundImageURL = backgroundImageURL;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FabConfiguration)) {
            return false;
        }
        FabConfiguration fabConfiguration = (FabConfiguration) obj;
        if (this.shouldShowGreenNotification != fabConfiguration.shouldShowGreenNotification) {
            return false;
        }
        if (this.shouldShowButtonTextColor != fabConfiguration.shouldShowButtonTextColor) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so unset strings compare equal.
        if (!Intrinsics.areEqual(this.title, fabConfiguration.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.textColor, fabConfiguration.textColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundColor, fabConfiguration.backgroundColor)) {
            return false;
        }
        if (this.shouldShowButtonTextBackground !=
                fabConfiguration.shouldShowButtonTextBackground) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundImageURL, fabConfiguration.backgroundImageURL)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded as hash = (hash + value) * 31, with true as 1 and false or null as
        // 0; the last field is added without a final multiply. With only
        // shouldShowGreenNotification true and everything else false or null, the result is 31^6 =
        // 887503681.
        int greenNotificationHash = (this.shouldShowGreenNotification ? 1 : 0) * 31;
        int buttonTextColorHash =
                (greenNotificationHash + (this.shouldShowButtonTextColor ? 1 : 0)) * 31;
        String title = this.title;
        int titleHash = (buttonTextColorHash + (title == null ? 0 : title.hashCode())) * 31;
        String textColor = this.textColor;
        int textColorHash = (titleHash + (textColor == null ? 0 : textColor.hashCode())) * 31;
        String backgroundColor = this.backgroundColor;
        int backgroundColorHash =
                (textColorHash + (backgroundColor == null ? 0 : backgroundColor.hashCode())) * 31;
        int buttonTextBackgroundHash =
                (backgroundColorHash + (this.shouldShowButtonTextBackground ? 1 : 0)) * 31;
        String backgroundImageURL = this.backgroundImageURL;
        return buttonTextBackgroundHash
                + (backgroundImageURL == null ? 0 : backgroundImageURL.hashCode());
    }

    @Override
    public final String toString() {
        String title = this.title;
        String backgroundImageURL = this.backgroundImageURL;
        // The printed name is BelladorFabModel, not FabConfiguration, so searches in logs must use
        // that prefix.
        StringBuilder sb = new StringBuilder("BelladorFabModel(shouldShowGreenNotification=");
        sb.append(this.shouldShowGreenNotification);
        sb.append(", shouldShowButtonTextColor=");
        sb.append(this.shouldShowButtonTextColor);
        sb.append(", title=");
        sb.append(title);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", backgroundColor=");
        sb.append(this.backgroundColor);
        sb.append(", shouldShowButtonTextBackground=");
        sb.append(this.shouldShowButtonTextBackground);
        sb.append(", backgroundImageURL=");
        sb.append(backgroundImageURL);
        sb.append(")");
        return sb.toString();
    }
}
