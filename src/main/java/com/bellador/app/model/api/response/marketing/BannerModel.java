/*
 * Holds one marketing banner as received over JSON or built by hand: display texts, image URLs, a
 * lottiAnimationUrl, a deep link for its button, a Theme and optional timer data. The timer data
 * is an end time, a server time, a showTimer flag and a timerType code that isInDays and isInHours
 * turn into two booleans. Apart from those two helpers and isDefaultBanner, the class only stores
 * and returns what it is given.
 */
package com.bellador.app.model.api.response.marketing;

import com.bellador.app.model.api.response.theme.Theme;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Every field can be changed through its setter. Only id and theme are passed to Intrinsics.checkNotNullParameter, both in
 * the constructor and in their setters.
 */
public final class BannerModel {
    @SerializedName("id")
    private String id;
    @SerializedName("isActive")
    private boolean isActive;
    @SerializedName("bannerKey")
    private String bannerKey;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("titleImageUrl")
    private String titleImageUrl;
    @SerializedName("subtitleImageUrl")
    private String subtitleImageUrl;
    @SerializedName("backgroundImageUrl")
    private String backgroundImageUrl;
    @SerializedName("buttonDeepLink")
    private String buttonDeepLink;
    @SerializedName("isDefaultBanner")
    private boolean isDefaultBanner;
    @SerializedName("buttonText")
    private String buttonText;
    @SerializedName("endDateMillis")
    private Long endDateMillis;
    @SerializedName("showTimer")
    private Boolean showTimer;
    @SerializedName("timerType")
    private Integer timerType;
    @SerializedName("serverTimeMillis")
    private Long serverTimeMillis;

    @SerializedName("theme")
    private Theme theme;
    @SerializedName("lottiAnimationUrl")
    private String lottiAnimationUrl;

    /**
     * If Gson builds this class by reflection it finds no no-argument constructor and creates
     * instances without calling this one, so the two null checks guard only direct calls.
     * Arguments are stored as given, with no copying or defaulting.
     */
    public BannerModel(String id, boolean isActive, String bannerKey, String title, String subtitle, String titleImageUrl, String subtitleImageUrl, String backgroundImageUrl, String buttonDeepLink, boolean isDefaultBanner, String buttonText, Long endDateMillis, Boolean showTimer, Integer timerType, Long serverTimeMillis, Theme theme, String lottiAnimationUrl) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.id = id;
        this.isActive = isActive;
        this.bannerKey = bannerKey;
        this.title = title;
        this.subtitle = subtitle;
        this.titleImageUrl = titleImageUrl;
        this.subtitleImageUrl = subtitleImageUrl;
        this.backgroundImageUrl = backgroundImageUrl;
        this.buttonDeepLink = buttonDeepLink;
        this.isDefaultBanner = isDefaultBanner;
        this.buttonText = buttonText;
        this.endDateMillis = endDateMillis;
        this.showTimer = showTimer;
        this.timerType = timerType;
        this.serverTimeMillis = serverTimeMillis;
        this.theme = theme;
        this.lottiAnimationUrl = lottiAnimationUrl;
    }

    public final String getBackgroundImageUrl() {
        return this.backgroundImageUrl;
    }

    public final String getBannerKey() {
        return this.bannerKey;
    }

    public final String getButtonDeepLink() {
        return this.buttonDeepLink;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    /**
     * Returned as stored, possibly null; this class never compares it with serverTimeMillis.
     */
    public final Long getEndDateMillis() {
        return this.endDateMillis;
    }

    public final String getId() {
        return this.id;
    }

    public final String getLottiAnimationUrl() {
        return this.lottiAnimationUrl;
    }

    public final Long getServerTimeMillis() {
        return this.serverTimeMillis;
    }

    /**
     * May be null; unboxing it straight into a boolean throws NullPointerException.
     */
    public final Boolean getShowTimer() {
        return this.showTimer;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getSubtitleImageUrl() {
        return this.subtitleImageUrl;
    }

    /**
     * Can still return null on an instance Gson built by reflection, since the constructor's check
     * is skipped there.
     */
    public final Theme getTheme() {
        return this.theme;
    }

    public final Integer getTimerType() {
        return this.timerType;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleImageUrl() {
        return this.titleImageUrl;
    }

    /**
     * Reads the primitive flag, which is false when the JSON omits isActive.
     */
    public final boolean isActive() {
        return this.isActive;
    }

    // Always reports a non-default banner, whatever the stored flag says.
    public final boolean isDefaultBanner() {
        return false;
    }

    /**
     * Null-safe: a null timerType gives false instead of throwing. Only the value 1 gives true, so
     * timerType 2 gives false here and true in isInHours.
     */
    public final boolean isInDays() {
        Integer type = this.timerType;
        return type != null && type.intValue() == 1;
    }

    /**
     * Any value other than 2, including null, 0 or 3, gives false; both helpers can be false
     * together but never both true.
     */
    public final boolean isInHours() {
        Integer type = this.timerType;
        return type != null && type.intValue() == 2;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public final void setBannerKey(String bannerKey) {
        this.bannerKey = bannerKey;
    }

    public final void setButtonDeepLink(String buttonDeepLink) {
        this.buttonDeepLink = buttonDeepLink;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final void setDefaultBanner(boolean isDefaultBanner) {
        this.isDefaultBanner = isDefaultBanner;
    }

    public final void setEndDateMillis(Long endDateMillis) {
        this.endDateMillis = endDateMillis;
    }

    public final void setId(String id) {
        // The check throws before the assignment, so a null id leaves the old value in place.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setLottiAnimationUrl(String lottiAnimationUrl) {
        this.lottiAnimationUrl = lottiAnimationUrl;
    }

    public final void setServerTimeMillis(Long serverTimeMillis) {
        this.serverTimeMillis = serverTimeMillis;
    }

    /**
     * Accepts null; no setter other than setId and setTheme checks its argument.
     */
    public final void setShowTimer(Boolean showTimer) {
        this.showTimer = showTimer;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setSubtitleImageUrl(String subtitleImageUrl) {
        this.subtitleImageUrl = subtitleImageUrl;
    }

    public final void setTheme(Theme theme) {
        // Same check as setId: a null theme throws and the previous theme stays.
        Intrinsics.checkNotNullParameter(theme, "<set-?>");
        this.theme = theme;
    }

    public final void setTimerType(Integer timerType) {
        this.timerType = timerType;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTitleImageUrl(String titleImageUrl) {
        this.titleImageUrl = titleImageUrl;
    }
}
