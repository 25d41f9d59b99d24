package app.storage

import android.content.Context
import java.io.File

/**
 * The directory [name] inside the user's folder of the app's files: `<filesDir>/<userId>/<name>`,
 * created when missing. Each signed-in user keeps databases and books apart from the others.
 */
fun getDirectory(context: Context, userId: String, name: String): File {
    val directory = File(File(context.filesDir, userId), name)
    directory.mkdirs()
    return directory
}
