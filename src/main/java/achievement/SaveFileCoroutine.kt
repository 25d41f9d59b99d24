package achievement

import com.bumptech.glide.O0
import java.io.File

internal suspend fun ReadingAchievementsFragment.saveFile(file : File) {
    imageFile = file
    // The file is already recorded when the fragment is detached; only the launch is skipped.
    val activity = activity ?: return
    O0(activity, pickerLauncher, file)
}
