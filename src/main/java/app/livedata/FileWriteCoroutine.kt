/*
 * Invokes the stored suspend callback with the stored file when write is called.
 */
package app.livedata

import java.io.File

class FileWriteCoroutine(
    private val writer: suspend (File) -> Unit,
    private val file: File
) {

    suspend fun write() {
        writer(file)
    }
}
