/*
 * Runs as a WorkManager coroutine job that makes one audiobook chapter file available under the
 * app's private files directory, downloading it only when it is missing. doWork validates the
 * input, then either delegates to downloadChapter, which calls downloadAudioChapter on the IO
 * dispatcher, or, for a file already on disk, calls finishDownload itself. finishDownload
 * publishes 100 percent progress with the saved file name, waits, then resets the chapter's
 * playback state and reloads the book.
 */
package com.bellador.app.ui.fragments.audio_book.manager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.audiobook2.AudioBookPlaybackResetter
import app.audiobook3.AudioBookManager
import app.audiobook3.downloadAudioChapter
import com.bellador.app.MainApplication
import logging.AppLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AudioDownloadWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // A missing or non-numeric bookId, such as "12a", fails the job at once, before any
        // progress is published.
        val bookStringId = inputData.getString("bookId") ?: return Result.failure()
        val bookId = bookStringId.toLongOrNull() ?: return Result.failure()

        // chapterId and indexId fall back to -1 when absent, so only bookId, url and file are
        // required.
        val chapterId = inputData.getLong("chapterId", -1L)
        val indexId = inputData.getInt("indexId", -1)
        val url = inputData.getString("url") ?: return Result.failure()

        val downloadType = inputData.getString("download_type") ?: "single"

        val fileName = inputData.getString("file") ?: return Result.failure()
        // The name is resolved relative to filesDir, so "ch3.mp3" becomes filesDir/ch3.mp3.
        val fileToWrite = File(applicationContext.filesDir, fileName)

        // Download only when the file is not already on disk
        if (!withContext(Dispatchers.IO) { fileToWrite.exists() }) {
            AppLogger.log("AudioDownloadWorker Downloading $chapterId: $url → $fileName")

            // Both branches publish progress 1 with no saved name before any further work.
            setProgressAsync(
                workDataOf(
                    "bookId" to bookId,
                    "chapterId" to chapterId,
                    "chapterFileSavedName" to null,
                    "progress" to 1,
                    "download_type" to downloadType
                )
            )


            return downloadChapter(
                bookId = bookId,
                chapterId = chapterId,
                indexId = indexId,
                url = url,
                downloadType = downloadType,
                fileToWrite = fileToWrite
            )
        } else {

            AppLogger.log("AudioDownloadWorker isFileAlreadyDownloaded: $fileName")

            setProgressAsync(
                workDataOf(
                    "bookId" to bookId,
                    "chapterId" to chapterId,
                    "chapterFileSavedName" to null,
                    "progress" to 1,
                    "download_type" to downloadType
                )
            )

            // An existing file skips the network, goes straight to the finishing steps and then
            // succeeds.
            finishDownload(bookId, chapterId, indexId, downloadType, fileToWrite)

            return successResult(downloadType)

        }
    }

    suspend fun downloadChapter(
        bookId: Long,
        chapterId: Long,
        indexId: Int,
        url: String,
        downloadType: String,
        fileToWrite: File
    ): Result {

        return withContext(Dispatchers.IO){
            // The job's result is whatever this call returns, and the call receives the worker
            // instance itself.
            downloadAudioChapter(
                index = indexId,
                bookId = bookId,
                chapterId = chapterId,
                worker = this@AudioDownloadWorker,
                file = fileToWrite,
                url = url,
                downloadType = downloadType
            )
        }

    }

    suspend fun finishDownload(
        bookId: Long,
        chapterId: Long,
        indexId: Int,
        downloadType: String,
        fileToWrite: File
    ) {
        setProgressAsync(
            workDataOf(
                "bookId" to bookId,
                "chapterId" to chapterId,
                "chapterFileSavedName" to fileToWrite.absolutePath.split("/").lastOrNull(),
                "progress" to 100,
                "download_type" to downloadType
            )
        )

        // Progress 100 is posted before this 900 ms pause, and the reset and reload below start
        // only after it.
        delay(900L)

        // The saved name is the last segment of the absolute path, so /data/files/ch3.mp3 gives
        // ch3.mp3.
        fileToWrite.absolutePath.split("/").lastOrNull()?.let {

            // The reset is launched on the application's IO scope and is not awaited, so it is not
            // bound to this worker's coroutine and can run alongside reloadBook.
            MainApplication.ioScope.launch {
                AudioBookPlaybackResetter(
                    bookId = bookId,
                    chapterId = indexId.toLong(),
                    chapterName = it
                ).reset()
            }

            AudioBookManager.reloadBook(
                update = false,
                currentPlaying = indexId.toLong(),
                caller = 1
            )

        }
    }

    companion object {
        /**
         * The success output carries only download_type, and being on the companion it can be
         * built without a worker instance.
         */
        fun successResult(
            downloadType: String
        ): Result {
            return Result.success(
                workDataOf("download_type" to downloadType)
            )
        }
    }
}
