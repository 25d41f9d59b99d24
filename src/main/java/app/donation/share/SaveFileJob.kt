package app.donation.share

import com.bumptech.glide.O0
import java.io.File

suspend fun DonationShareFragment.saveFileJob(file: File) {
    // The file is stored even when the activity is null and sharing is skipped.
    sharedFile = file
    activity?.O0(shareLauncher, file)
}
