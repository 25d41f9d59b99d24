/*
 * Shows a loading spinner as an overlay. inflateView adds the layout either to a given ViewGroup
 * or to the activity's content frame, and dismiss removes it from wherever it went. The normal
 * flag picks the plain loader; otherwise a shadowed loader fades in and a TouchFocusListener is
 * set on the view. Flags read by inflateView must be set before it runs.
 */
package com.bellador.reader.ui.view.loading

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bellador.app.R
import app.errors.ErrorReporter
import app.touch.TouchFocusListener

@Suppress("unused")
class LoadingView : RelativeLayout {

    var dialogView: DialogFragment? = null
    var viewGroup: ViewGroup? = null
    var downloadProgress: TextView? = null
    var shouldShadowBeWhite = false
    var normal = false
    /** Whether setDownloadProgress shows its text as a percentage, "40" as "40%". */
    var showPercentage = false
    /** Marks a loader that stands for a download, whose progress goes to downloadProgress. */
    var downloadMode = false

    /**
     * normal is set before inflating, because inflateView chooses the loader from it.
     */
    constructor(context: Context?, normal: Boolean) : super(context) {
        this.normal = normal
        inflateView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflateView(null)
    }

    /**
     * This constructor does not inflate; the caller has to call inflateView after setting any
     * flags.
     */
    constructor(context: Context?) : super(context)

    fun dismiss() {
        try {
            // The context must be an Activity. Otherwise the cast throws, the exception is
            // ignored, and the view stays attached.
            val activity = context
            val content = (activity as Activity).findViewById<FrameLayout>(android.R.id.content)
            if (dialogView != null) {
                // If the dialog or its window is gone, dismiss returns without trying the other
                // parents.
                val dialog = dialogView?.dialog ?: return
                val window = dialog.window ?: return
                (window.decorView as FrameLayout).removeView(this)
            }
            // The view is removed from the group given to inflateView, or else from the activity's
            // content frame.
            if (viewGroup != null) {
                viewGroup?.removeView(this)
            } else {
                content.removeView(this)
            }
        } catch (ignore: Exception) {
        }
    }

    fun inflateView(view: ViewGroup?) {
        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        try {
            // If inflation fails, the view is never attached and downloadProgress stays null.
            inflater.inflate(R.layout.reader_loading_spin_view, this)
        } catch (e: Exception) {
            return
        }
        downloadProgress = findViewById(R.id.downloadProgress)
        id = R.id.loading_view
        if (view == null) {
            try {
                val content = (context as Activity).findViewById<FrameLayout>(android.R.id.content)
                content.addView(this)
            } catch (e: Exception) {
                ErrorReporter.reportException(e)
            }
        } else {
            viewGroup = view
            view.addView(this)
        }
        if (normal) {
            val shadowView = findViewById<View>(R.id.normal_loader)
            shadowView.visibility = VISIBLE
        } else {
            val shadowView = findViewById<View>(R.id.shadowed_loader)
            // shouldShadowBeWhite takes effect only if it is set before inflateView runs.
            if (shouldShadowBeWhite) {
                shadowView.setBackgroundColor(Color.WHITE)
            }
            shadowView.visibility = VISIBLE
            shadowView.animate().alpha(1.0f).start()
            setOnTouchListener(TouchFocusListener(2))
        }
    }

    fun setDownloadProgress(progress: String?) {
        // Null or empty progress is shown as it is, without the percent sign. downloadProgress
        // must already be inflated.
        downloadProgress!!.text = if (showPercentage && !progress.isNullOrEmpty()) "$progress%" else progress
    }
}
