/*
 * Default offline limit; with no SerializedName, Gson reads the allowedSeconds key by its field
 * name.
 */
package com.bellador.app.model.api.response

data class OfflineLimitDefault(val allowedSeconds: Int)
