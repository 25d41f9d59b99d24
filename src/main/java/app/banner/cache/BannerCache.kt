package app.banner.cache

import com.bellador.app.model.api.response.marketing.MainPageBannersResponseModel

/** The home page's banners and their on-screen state, kept while the app runs. */
object BannerCache {
    /** The last banners the backend gave (top and middle lists); dismissing one removes it here. */
    @JvmField
    var mainPageBanners: MainPageBannersResponseModel? = null

    var cachedBanners: MainPageBannersResponseModel?
        get() = mainPageBanners
        set(value) {
            mainPageBanners = value
        }

    /** Ids of the banners already acknowledged. */
    @JvmField
    val acknowledgedIds = HashSet<String>()

    /** Tallest banner height by banner row index (-1 top, 6 middle). */
    @JvmField
    val heights = HashMap<Int, Int>()

    /** Slider position by banner row index, so a rebound row keeps its place. */
    @JvmField
    val bannerPositions = LinkedHashMap<Int, Int>()

    /** Count-down time left by banner id, so a rebound timer keeps counting from where it was. */
    @JvmField
    val remainingTimes = HashMap<String, Long>()

    @JvmField
    val timestamps = remainingTimes
}
