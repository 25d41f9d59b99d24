package app.aldarel

import com.bellador.app.MainApplication
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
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
        MainApplication.ioScope.launch { SplashImageSaveCoroutine(null, null).invokeSuspend(Unit) }
        onFallback()
        return
    }
    val valid = withContext(Dispatchers.IO) {
        ImagePreloadCoroutine(imageUrl, null).invokeSuspend(Unit) as Boolean
    }

    if (valid) {
        onValid(imageUrl)
    } else {
        onFallback()
        MainApplication.ioScope.launch { SplashImageSaveCoroutine(imageUrl, null).invokeSuspend(Unit) }
        // Pre-cache into the Glide cache for future loads
        val app = MainApplication.appContext!!
        Glide.with(app)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload()
    }
}

/**
 * The block LoginActivity launches on the IO scope: preloads the splash image at [imageUrl], then
 * on the main thread hands it to [onValid] or calls [onFallback].
 */
class CoverImageLoadTask(
    private val imageUrl: String?,
    private val onFallback: () -> Any?,
    private val onValid: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadCoverImage(
            imageUrl,
            { MainApplication.mainScope.launch { onFallback() } },
            { url -> MainApplication.mainScope.launch { onValid(url) } },
        )
    }
}
