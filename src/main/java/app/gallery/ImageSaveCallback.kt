/*
 * Wraps a suspend callback and forwards every File to it.
 */
package app.gallery

import java.io.File

internal class ImageSaveCallback(
    private val onSaved: suspend (File) -> Unit
) : suspend (File) -> Unit {
    override suspend fun invoke(file: File) = onSaved(file)
}
