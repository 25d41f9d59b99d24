/*
 * Renders a view to a bitmap: ViewBitmapCreator produces it on the IO dispatcher, ViewSnapshotTask
 * then runs on Main with it, and that bitmap is returned.
 */
package app.gallery

import android.graphics.Bitmap
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScreenCapture(private val view: View) {
    suspend fun capture(): Bitmap? {
        return try {
            val bitmap = withContext(Dispatchers.IO, ViewBitmapCreator(view, null) as suspend CoroutineScope.() -> Bitmap)
            withContext(Dispatchers.Main, ViewSnapshotTask(bitmap, view, null) as suspend CoroutineScope.() -> Any?)
            bitmap
        } catch (e: Exception) {
            null
        }
    }
}
