/*
 * Captures a fragment's view into a PNG in the app's files directory and passes the file on,
 * showing the activity's loading indicator meanwhile. save() captures on Main through
 * ScreenCapture, writes on IO with BitmapSaveCoroutine, and wraps onSaved in ImageSaveCallback so
 * it runs once the file is written. saveViewAsFile launches save on the fragment's lifecycle
 * scope, so leaving that lifecycle cancels it.
 */
package app.gallery

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import app.base.RtlBaseActivity
import app.livedata.BitmapSaveCoroutine
import app.util6.ApiErrorHandler
import com.bellador.app.R
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal class ScreenshotSaver(
    private val fragment: Fragment,
    private val view: View,
    private val onSaved: suspend (File) -> Unit
) {
    suspend fun save() {
        val base = fragment.activity as RtlBaseActivity?
        base?.showLoading(true)
        // A fragment detached from its context stops here before anything is captured.
        val ctx: Context = fragment.context ?: return
        try {
            val bitmap: Bitmap? = withContext(Dispatchers.Main) {
                ScreenCapture(view).capture()
            }
            // Named by the current epoch milliseconds plus .png, so saves made in different
            // milliseconds get distinct files.
            val file = File(ctx.filesDir, "${System.currentTimeMillis()}.png")
            if (bitmap != null) {
                withContext(Dispatchers.IO) {
                    BitmapSaveCoroutine(
                        bitmap = bitmap,
                        file = file,
                        onSaved = ImageSaveCallback(onSaved)
                    ).save()
                }
            } else {
                // A null bitmap means ScreenCapture caught a failure; it shows the same
                // unknown-error message as a thrown exception.
                ApiErrorHandler.showMessage(
                    ctx,
                    ctx.getString(R.string.error_unknown),
                    1
                )
            }
        } catch (ex: Exception) {
            ApiErrorHandler.showMessage(
                ctx,
                ctx.getString(R.string.error_unknown),
                1
            )
        } finally {
            // The activity is read again because the fragment may have detached while suspended;
            // hideLoading runs after success and failure alike.
            val cur = fragment.activity as RtlBaseActivity?
            cur?.hideLoading()
        }
    }

    companion object {
        /**
         * Saves [view] of [fragment] as a PNG on the fragment's lifecycle scope and hands the file
         * to [onSaved]; the form the Java click handlers call.
         */
        @JvmStatic
        fun saveViewAsFile(fragment: Fragment, view: View, onSaved: suspend (File) -> Unit) {
            fragment.lifecycleScope.launch { ScreenshotSaver(fragment, view, onSaved).save() }
        }
    }
}
