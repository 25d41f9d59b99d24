/*
 * Applies the stored action in a way chosen by mode. The modes wrap a ViewInflater in a numbered
 * HandlePopup, record a built holder's state, cache banners from a successful resource, pass the
 * input through after a side effect, or rebuild a Throwable. The id counter and the registry are
 * changed only under the shared lock.
 */
package app.runtime

import app.banner.cache.BannerCache
import app.retry.Resource
import app.retry.Success
import com.bellador.app.model.api.response.marketing.MainPageBannersResponseModel
import kotlin.jvm.internal.Lambda

class ResultMapper(@JvmField val mode: Int, @JvmField val action: (Any?) -> Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(source: Any?): Any? {
        when (mode) {
            0 -> {
                val tag = synchronized(lock) { nextId++ }
                return HandlePopup(tag, source as ViewInflater, action)
            }
            1 -> {
                val view = source as ViewInflater
                val holder = action.invoke(view) as ProgressViewModel
                synchronized(lock) { registry = registry.plus(holder.currentState()) }
                return holder
            }
            2 -> {
                val result = source as Resource
                if (result is Success) {
                    // A null body is still cached and passed on, and resources other than Success
                    // are ignored.
                    val json = result.response.body() as MainPageBannersResponseModel?
                    BannerCache.cachedBanners = json
                    action.invoke(json)
                }
                return Unit
            }
            3 -> {
                action(source)
                return source
            }
            else -> {
                val original = source as Throwable
                // A copy is only kept when it carries the original message.
                return runCatching {
                    // Any exception from the action or the cast gives null. For an original
                    // IOException("x"), a copy with message "x" or "java.io.IOException: x" is
                    // returned, while one with "y" is dropped.
                    val copy = action(original) as Throwable
                    copy.takeIf { it.message == original.message || it.message == original.toString() }
                }.getOrNull()
            }
        }
    }
}
