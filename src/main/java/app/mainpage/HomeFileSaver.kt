/*
 * Stores the file on the fragment, then passes it with the share launcher to the activity; if
 * there is no activity, only the field is set.
 */
package app.mainpage

import com.bumptech.glide.O0
import java.io.File

internal suspend fun MainFragment.saveHomeFile(file: File) {
    sharedFile = file
    activity?.O0(shareLauncher, file)
}
