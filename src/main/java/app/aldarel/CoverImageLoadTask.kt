package app.aldarel

import com.bellador.app.MainApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun loadCoverImage(
    imageUrl: String?,
    onFallback: () -> Unit,
    onValid: (String) -> Unit,
) {
    // A null or blank URL saves null as the splash image and shows the fallback.
    if (imageUrl.isNullOrBlank()) {
        MainApplication.ioScope.launch { SplashImageSaveCoroutine(null) }
        onFallback()
        return
    }
    val valid = withContext(Dispatchers.IO) {
        ImagePreloadCoroutine(imageUrl)
    }

    if (valid) {
        onValid(imageUrl)
    } else {
        onFallback()
        MainApplication.ioScope.launch { SplashImageSaveCoroutine(imageUrl) }
        // Pre-cache into the Glide cache for future loads
        val app = MainApplication.appContext!!
        Glide.with(app)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload()
    }
}
