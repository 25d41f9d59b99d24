package app.player.ui

import android.view.View

/**
 * media3's PlayerControlViewLayoutManager (package-private there) as LayoutChangeDispatcher's
 * case 1 reads it: the control view ([container]), the views whose sizes decide whether the
 * controls fit ([contentView] the centre controls, [startButton] the time view, [endButton] the
 * overflow button, [titleView] the bottom bar) and whether the controls are in minimal mode
 * ([collapsed], written through to the manager).
 */
class ReplayActionTask(@JvmField val manager: Any) {
    @JvmField val container: View = read("playerControlView") as View
    @JvmField val contentView: View? = read("centerControls") as View?
    @JvmField val startButton: View? = read("timeView") as View?
    @JvmField val endButton: View? = read("overflowShowButton") as View?
    @JvmField val titleView: View? = read("bottomBar") as View?

    var collapsed: Boolean
        get() = field("isMinimalMode").getBoolean(manager)
        set(value) = field("isMinimalMode").setBoolean(manager, value)

    private fun read(name: String): Any? = field(name).get(manager)

    private fun field(name: String) = manager.javaClass.getDeclaredField(name).apply { isAccessible = true }

    /** Runs one of the manager's private layout steps. */
    fun call(method: String) {
        manager.javaClass.getDeclaredMethod(method).apply { isAccessible = true }.invoke(manager)
    }

    companion object {
        /** A view's width with its horizontal margins; 0 for no view (`getWidthWithMargins`). */
        @JvmStatic
        fun widthOf(view: View?): Int {
            if (view == null) return 0
            val params = view.layoutParams
            val margins = if (params is android.view.ViewGroup.MarginLayoutParams) params.leftMargin + params.rightMargin else 0
            return view.width + margins
        }
    }
}

/**
 * Work LayoutChangeDispatcher posts after a layout pass of the player controls: kind 5 lays the
 * controls out again for the new size (minimal mode on or off), kind 6 after a width change.
 */
class RunnableDispatcher(private val action: ReplayActionTask, private val kind: Int) : Runnable {
    override fun run() {
        action.call(if (kind == 5) "updateLayoutForSizeChange" else "onLayoutWidthChanged")
    }
}
