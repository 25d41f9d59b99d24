package app.player.ui

import android.graphics.Rect
import android.view.View
import android.widget.PopupWindow
import androidx.media3.common.Player
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field

/*
 * media3's DefaultTimeBar and PlayerControlView keep these parts private. The merged listeners
 * (AnimatorUpdateDispatcher case 0, ClickDispatcher cases 0 to 2, LayoutChangeDispatcher: the
 * scrubber animation, the settings menu rows and pop-up) read and set them under the names below, which hand on to the real ones.
 */

/** The scale of the scrubber (`scrubberScale`), 0 when hidden and 1 when shown. */
internal var DefaultTimeBar.G: Float
    get() = field(DefaultTimeBar::class.java, "scrubberScale").getFloat(this)
    set(value) = field(DefaultTimeBar::class.java, "scrubberScale").setFloat(this, value)

/** The area of the bar the scrubber moves in (`seekBounds`), redrawn when the scale changes. */
internal val DefaultTimeBar.b: Rect
    get() = field(DefaultTimeBar::class.java, "seekBounds").get(this) as Rect

/** The player the controls drive; the settings rows are only shown once one is set. */
internal val PlayerControlView.N0: Player
    get() = checkNotNull(player) { "no player" }

/** The main settings list (`settingsAdapter`): a(position, text) sets a row's second line. */
internal val PlayerControlView.g: SettingsRows
    get() = SettingsRows(controlField(this, "settingsAdapter")!!)

/** The pop-up that shows the settings lists (`settingsWindow`). */
internal val PlayerControlView.l: PopupWindow
    get() = controlField(this, "settingsWindow") as PopupWindow

/** The settings button (`settingsButton`), the anchor of the pop-up. */
internal val PlayerControlView.A: View
    get() = controlField(this, "settingsButton") as View

/** The playback speed list (`playbackSpeedAdapter`). */
internal val PlayerControlView.h: RecyclerView.Adapter<*>
    get() = controlField(this, "playbackSpeedAdapter") as RecyclerView.Adapter<*>

/** The audio track list (`audioTrackSelectionAdapter`). */
internal val PlayerControlView.j: RecyclerView.Adapter<*>
    get() = controlField(this, "audioTrackSelectionAdapter") as RecyclerView.Adapter<*>

/** Shows [adapter] in the settings pop-up under [anchor] (`displaySettingsWindow`). */
internal fun PlayerControlView.e(adapter: RecyclerView.Adapter<*>, anchor: View) {
    PlayerControlView::class.java
        .getDeclaredMethod("displaySettingsWindow", RecyclerView.Adapter::class.java, View::class.java)
        .apply { isAccessible = true }
        .invoke(this, adapter, anchor)
}

/** The margin kept between the settings pop-up and the view's edges (`settingsWindowMargin`). */
internal val PlayerControlView.m: Int
    get() = field(PlayerControlView::class.java, "settingsWindowMargin").getInt(this)

/** Sizes the settings pop-up to its list again (`updateSettingsWindowSize`). */
internal fun PlayerControlView.q() {
    PlayerControlView::class.java.getDeclaredMethod("updateSettingsWindowSize")
        .apply { isAccessible = true }
        .invoke(this)
}

/** The main settings list of a PlayerControlView. */
internal class SettingsRows(private val adapter: Any) {
    /** Sets the second line of the row at [position] (`setSubTextAtPosition`). */
    fun a(position: Int, subText: String) {
        adapter.javaClass.getDeclaredMethod("setSubTextAtPosition", Int::class.javaPrimitiveType, String::class.java)
            .apply { isAccessible = true }
            .invoke(adapter, position, subText)
    }
}

private fun controlField(view: PlayerControlView, name: String): Any? =
    field(PlayerControlView::class.java, name).get(view)

private fun field(type: Class<*>, name: String): Field =
    type.getDeclaredField(name).apply { isAccessible = true }
