package achievement

import com.bumptech.glide.O0
import java.io.File
import kotlin.coroutines.Continuation

internal suspend fun ReadingAchievementsFragment.saveFile(file : File) {
    imageFile = file
    // The file is already recorded when the fragment is detached; only the launch is skipped.
    val activity = activity ?: return
    O0(activity, pickerLauncher, file)
}

/** [saveFile] as the suspend callback that the share button's click handler saves the achievements with. */
class SaveFileCoroutine(
    private val fragment: ReadingAchievementsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (File) -> Unit {
    override suspend fun invoke(file: File) = fragment.saveFile(file)
}
