/*
 * Acts as a banner holder's callback in two modes chosen by kind. Kind 0 takes a banner id,
 * removes that banner from the holder and from the cached top or middle list, then either passes
 * the slider and indicator views to Y when nothing remains or refreshes the adapter and
 * indicators. Any other kind takes a snapped position, moves the indicator and, when the holder is
 * fully on screen, sends an acknowledge request for a banner not yet acknowledged through the
 * persistent dispatcher.
 */
package app.banner

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import app.offline.dispatch.OfflineRequestDispatchModel
import app.offline.dispatch.PersistentNetworkDispatcher
import app.banner.cache.BannerCache
import com.bellador.app.model.api.response.marketing.AcknowledgeBannerRequest
import com.bumptech.glide.Y
import com.google.gson.internal.k
import java.util.UUID

class BannerBinder(private val holder: MainBannerViewHolder, private val kind: Int) : app.snap.SnapPositionCallback {
    override operator fun invoke(it : Any?): Any? {
        when (kind) {
            0 -> {
                val bannerId = it as String
                try {
                    val prevSize = holder.items.size
                    holder.items.removeAll { it.id == bannerId }
                    val newSize = holder.items.size
                    // Only an actual removal touches the cache and views; an unknown id leaves
                    // everything unchanged.
                    if (prevSize != newSize) {
                        // A holder without an adapter position is treated as the top banner slot;
                        // a positioned holder edits the cached middle banners.
                        if (holder.index == RecyclerView.NO_POSITION) {
                            BannerCache.mainPageBanners?.topBanners?.removeAll { it.id == bannerId }
                        } else {
                            BannerCache.mainPageBanners?.middleBanners?.removeAll { it.id == bannerId }
                        }
                        if (holder.items.isEmpty()) {
                            Y(holder.binding.mainBannerSlider)
                            Y(holder.binding.mainBannerIndicatorRV)
                        } else {
                            holder.bannersAdapter.source = holder.items
                            holder.bannersAdapter.notifyDataSetChanged()
                            holder.setupIndicators(holder.items.size)
                        }
                    }
                } catch (e: Exception) {
                    // Failures during removal are only printed, so the callback still returns
                    // normally.
                    e.printStackTrace()
                }
            }
            else -> {
                val lastPosition = (it as Number).toInt()
                holder.indicatorAdapter.setSelectedPosition(lastPosition)
                val view = holder.itemView
                val rect = Rect()
                val visible = view.getGlobalVisibleRect(rect)
                val height = rect.height()
                val realHeight = view.height
                // Fully visible means the clipped on-screen height is at least the view's height:
                // 300 of 300 pixels passes, 180 of 300 does not.
                val fullyVisible = visible && height >= realHeight
                if (fullyVisible) {
                    // getOrNull guards against a snapped position past the end of a list that has
                    // since shrunk.
                    val bannerPos = holder.items.getOrNull(lastPosition)
                    if (bannerPos != null) {
                        if (!BannerCache.acknowledgedIds.contains(bannerPos.id)) {
                            if (k()) {
                                val request = AcknowledgeBannerRequest(UUID.randomUUID().toString(), bannerPos.id)
                                val req = OfflineRequestDispatchModel("appx/banners/acknowledge", 1, request, emptyMap())
                                // The id joins acknowledgedIds only inside the send callback, and
                                // that set is what stops later snaps to this banner from sending
                                // again.
                                PersistentNetworkDispatcher.sendRequest(req) { BannerCache.acknowledgedIds.add(bannerPos.id) }
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
