/*
 * Pairs an integer id with a name, both of which Gson reads from the "id" and "name" keys.
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class SortOption(
    @SerializedName("id") var id: Int,
    @SerializedName("name") var name: String
)
