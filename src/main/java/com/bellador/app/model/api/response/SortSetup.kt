/*
 * Holds one default integer plus a list of integer options, which Gson reads from "defaultOption"
 * and "options".
 */
package com.bellador.app.model.api.response

import com.google.gson.annotations.SerializedName

data class SortSetup(
    @SerializedName("defaultOption") var defaultOption: Int,
    @SerializedName("options") var sortOptions: ArrayList<Int>
)
