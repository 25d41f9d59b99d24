/*
 * Carries an optional list of GlobalAllowedScreen entries that Gson parses from the
 * "globalAllowedScreens" key.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class RecordingConfigs(@SerializedName("globalAllowedScreens") var globalAllowedScreens: List<GlobalAllowedScreen>?)
