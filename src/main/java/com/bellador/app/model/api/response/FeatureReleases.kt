/*
 * FeatureReleases section of AppConfig, holding nullable audio settings.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class FeatureReleases(
    @SerializedName("Audio")
    var audio: Audio?
)
