/*
 * Writes the bitmap as PNG into the file on the caller's dispatcher and closes the stream, then
 * invokes the callback on the main dispatcher. Any IOException, including a failed compress, is
 * printed and the callback is skipped.
 */
package app.livedata

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapSaveCoroutine(
    private val bitmap: Bitmap,
    private val file: File,
    private val onSaved: suspend (File) -> Unit
) {

    suspend fun save() {
        try {
            FileOutputStream(file).use { outputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                    throw IOException("Bitmap compression failed")
                }
            }
            withContext(Dispatchers.Main) {
                FileWriteCoroutine(onSaved, file).write()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
