/*
 * Shares a PNG file through a chooser: it builds a content Uri on IO with FileContentUriBuilder,
 * puts it in an ACTION_SEND intent, runs UriPermissionGranter on IO, then hands the chooser to
 * onReady or, when onReady is null, starts it from the activity.
 */
package app.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.session.IntentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class ShareImageTask(
    private val activity: Activity,
    private val onReady: IntentCallback?,
    private val imageFile: File
) {
    suspend fun share() {
        val contentUri: Uri = withContext(
            Dispatchers.IO,
            FileContentUriBuilder(activity, imageFile, null) as suspend CoroutineScope.() -> Uri
        )
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, contentUri)
            type = "image/png"
            // Lets the receiving app read the content Uri without holding file permissions itself.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        withContext(
            Dispatchers.IO,
            UriPermissionGranter(activity, shareIntent, contentUri, null) as suspend CoroutineScope.() -> Any?
        )
        val chooser: Intent = Intent.createChooser(shareIntent, null)
        onReady?.accept(chooser) ?: activity.startActivity(chooser)
    }
}
