package app.donation.share

import com.bumptech.glide.O0
import java.io.File
import kotlin.coroutines.Continuation

suspend fun DonationShareFragment.saveFileJob(file: File) {
    // The file is stored even when the activity is null and sharing is skipped.
    sharedFile = file
    activity?.O0(shareLauncher, file)
}

/** [saveFileJob] as the suspend callback that the share button's click handler saves the card with. */
class SaveFileJob(
    private val fragment: DonationShareFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (File) -> Unit {
    override suspend fun invoke(file: File) = fragment.saveFileJob(file)
}
