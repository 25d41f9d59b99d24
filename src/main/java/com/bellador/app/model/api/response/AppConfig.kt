/*
 * Holds app configuration parsed by Gson from an API response; each property reads the JSON key in
 * its annotation, and nested sections map to the other response classes.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

/**
 * Review, Sort and OfflineLimit are typed non-null, while every other section is nullable.
 */
data class AppConfig(
    @SerializedName("Review")
    var reviewConfig: ReviewConfig,
    @SerializedName("Sort")
    var sort: SortConfig,
    @SerializedName("OfflineLimit")
    var offlineLimit: OfflineLimit,
    @SerializedName("Splash")
    var splash: SplashConfig?,
    @SerializedName("Contest")
    var contest: ContestConfig?,
    @SerializedName("OnAndOff")
    var onAndOff: OnAndOff?,
    @SerializedName("SubscriptionMethodByCountry")
    var subscriptionMethodByCountry: SubscriptionMethodByCountry?,
    @SerializedName("FeatureReleases")
    var featureReleases: FeatureReleases?,
    @SerializedName("RecordingConfigs")
    var recordingConfigs: RecordingConfigs?
)
