package com.bumptech.glide

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import java.io.File

/** The app's FileProvider (see AndroidManifest.xml). */
private const val FILE_PROVIDER = "com.bellador.app.fileprovider"

/** Hides the view and frees its space. */
fun Y(view: View?) = g_2.Y(view)

/** Opens the share sheet for a text message; [launcher] gets the result when given. */
fun Activity.P0(launcher: ActivityResultLauncher<*>? = null, message: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message)
    launch(this, launcher, Intent.createChooser(send, null))
}

/** Opens the share sheet for an image file of the app, through its FileProvider. */
fun Activity.O0(launcher: ActivityResultLauncher<*>?, file: File) {
    val uri = FileProvider.getUriForFile(this, FILE_PROVIDER, file)
    val send = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    launch(this, launcher, Intent.createChooser(send, null))
}

/** [O0] for callers that pass the activity as an argument. */
@JvmName("shareFile")
fun O0(activity: Activity, launcher: ActivityResultLauncher<*>?, file: File) = activity.O0(launcher, file)

private fun launch(activity: Activity, launcher: ActivityResultLauncher<*>?, intent: Intent) {
    @Suppress("UNCHECKED_CAST")
    if (launcher != null) (launcher as ActivityResultLauncher<Intent>).launch(intent) else activity.startActivity(intent)
}
