/*
 * Downloads one chapter over HTTP and streams it through AudioFileEncryptor into the target file,
 * reporting percentage progress to the worker as bytes arrive. It returns failure for a
 * non-positive content length, a missing user id or an unsuccessful encryption, and retry for any
 * exception. Otherwise finishDownload records the file and the result comes from
 * AudioDownloadWorker.successResult. The finally block releases the stream and the connection on
 * every path.
 */
package app.audiobook3

import androidx.work.ListenableWorker
import androidx.work.workDataOf
import app.account.UserSessionManager
import com.bellador.app.ui.fragments.audio_book.manager.AudioDownloadWorker
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import encryption.AudioFileEncryptor
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import logging.AppLogger

internal suspend fun downloadAudioChapter(
    index: Int,
    bookId: Long,
    chapterId: Long,
    worker: AudioDownloadWorker,
    file: File,
    url: String,
    downloadType: String,
): ListenableWorker.Result {

    var connection: HttpURLConnection? = null
    var inputStream: InputStream? = null
    return try {
        file.parentFile?.mkdirs()

        connection = (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection)
        connection.connect()
        val totalSize = connection.contentLength
        // contentLength is -1 when the server sends no length, and 0 would divide by zero in the
        // progress callback, so both end the work early.
        if (totalSize <= 0) return ListenableWorker.Result.failure()

        inputStream = connection.inputStream.buffered()

        val userId = UserSessionManager.instance.loadUser()?.id?.toString()

        // The encryptor needs the signed-in user's id. A null user or id fails before encryption
        // starts.
        if (userId == null) {
            AppLogger.warn("AudioDownloadWorker Failed to extract user ID from path: ${file.absolutePath}")
            return ListenableWorker.Result.failure()
        }

        val success = AudioFileEncryptor.encryptAndTag(
            inputStream = inputStream,
            outputFile = file,
            bookId = bookId,
            userId = userId,
            onProgress = { current ->
                if (worker.isStopped) return@encryptAndTag
                // Long arithmetic so large files do not overflow the percentage
                val progress = ((current * 100L) / totalSize).toInt().coerceIn(0, 100)

                if (progress > 0) {
                    // Example: 4_500_000 of 5_000_000 bytes gives 90, so the name is null. From 99
                    // on, the absolute path is sent with the progress data. A progress of 0 is
                    // never reported.
                    val fileName = if (progress >= 99) file.absolutePath else null
                    worker.setProgressAsync(
                        workDataOf(
                            "bookId" to bookId,
                            "chapterId" to chapterId,
                            "chapterFileSavedName" to fileName,
                            "progress" to progress,
                            "download_type" to downloadType
                        )
                    )
                }
            }
        )

        if (!success) {
            AppLogger.warn("AudioDownloadWorker Failed to encrypt and add metadata")
            return ListenableWorker.Result.failure()
        }

        // The finally block closes the stream again inside runCatching, so a second close cannot
        // throw from there.
        inputStream.close()

        // When the worker was stopped, the written file is deleted and successResult is still
        // returned, so finishDownload is skipped.
        if (worker.isStopped) {
            file.delete()
            AppLogger.info("AudioDownloadWorker Worker stopped, download cancelled for $chapterId")
            return AudioDownloadWorker.successResult(downloadType)
        }

        worker.finishDownload(
            bookId = bookId,
            chapterId = chapterId,
            indexId = index,
            downloadType = downloadType,
            fileToWrite = file
        )

        AppLogger.info("AudioDownloadWorker Downloaded (Encrypted): ${file.name}")
        AudioDownloadWorker.successResult(downloadType)

    } catch (e: Exception) {
        AppLogger.error(
            "AudioDownloadWorker Failed downloading ${file.name}",
            e
        )
        // Any exception, including connection and IO errors, asks WorkManager to retry instead of
        // failing.
        ListenableWorker.Result.retry()
    } finally {
        runCatching { inputStream?.close() }
        connection?.disconnect()
    }
}
