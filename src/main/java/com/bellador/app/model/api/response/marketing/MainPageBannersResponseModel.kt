/*
 * Gson fills the JSON arrays Top and Middle into two nullable BannerModel lists, and an absent key
 * leaves its list null.
 */
package com.bellador.app.model.api.response.marketing

import com.google.gson.annotations.SerializedName

data class MainPageBannersResponseModel(
    @SerializedName("Top") var topBanners: ArrayList<BannerModel>? = null,
    @SerializedName("Middle") var middleBanners: ArrayList<BannerModel>? = null
)
