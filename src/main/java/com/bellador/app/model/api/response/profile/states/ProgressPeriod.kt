/*
 * Holds one progress period, parcelable so it can travel in Android bundles.
 */
package com.bellador.app.model.api.response.profile.states

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
data class ProgressPeriod(
    @SerializedName("key")
    var key: Int?,
    @SerializedName("value")
    var value: String?,
    var isSelected: Boolean = false
) : Parcelable {
}
