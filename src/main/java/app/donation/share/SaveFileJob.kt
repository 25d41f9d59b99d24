package app.donation.share

import java.io.File

suspend fun DonationShareFragment.saveFileJob(file: File) {
    // The file is stored even when the activity is null and sharing is skipped.
    sharedFile = file
    activity?.shareFile(shareLauncher, file)
}
