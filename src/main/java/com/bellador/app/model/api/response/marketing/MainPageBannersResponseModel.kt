package com.bellador.app.model.api.response.marketing

import xr.c_2

/**
 * Either list may be null, not just empty, so callers must check both.
 */
data class MainPageBannersResponseModel(
    @c_2("Top") var topBanners: ArrayList<BannerModel>? = null,
    @c_2("Middle") var middleBanners: ArrayList<BannerModel>? = null
)
