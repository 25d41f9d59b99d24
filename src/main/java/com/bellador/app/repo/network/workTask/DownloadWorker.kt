/*
 * Runs as a WorkManager Worker that downloads one book edition for the logged-in user and writes
 * it to local storage. Input data supplies the ids, the name, the free flag and the retry count,
 * and may also supply a ready URL and size. Without a URL, doWork first asks the API for one,
 * saves the returned key and IV, and checks free space before calling downloadFromUrl.
 * writeResponseToFile streams the body to disk and checks that the book opens, then calls
 * notifyBookInserted and finishSuccessfully. Every failure goes through handleError, which reports
 * selected errors, maps HTTP status codes to UI actions, may enqueue one more attempt, and returns
 * a failure result.
 */
package com.bellador.app.repo.network.workTask

import android.content.Context
import android.widget.Toast
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics.AnalyticsUtils as AnalyticsManager
import app.network.ApiFactory
import com.bellador.app.MainApplication
import com.bellador.app.R
import com.bellador.app.model.api.base.ExceptionWithResponse
import com.bellador.app.model.api.response.book.DownloadBookUrlLimitErrorResponse
import com.bellador.app.model.common.events.BelladorGlobalEvents
import com.bellador.app.model.common.events.BelladorMessageEvent
import com.bellador.app.repo.local_db.room.BelladorDB
import com.instabug.crash.CrashReporting
import com.instabug.crash.models.IBGNonFatalException
import util.ListUtils as CheckerUtils
import debug.AnalyticsLogItem
import debug.DebugListsFragment
import download.BookDownloader
import download.DownloadStartTracker
import app.errors.ErrorReporter
import app.analytics2.AnalyticsEvent2
import app.book.navigation.AppNavigator
import helpers.StorageChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.util6.ApiErrorHandler
import app.tasks.DispatchTask as HandlePopup
import app.download.RequestTag
import reader.BookFileChecker
import app.account.UserSessionManager
import app.util4.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.DecimalFormat

class DownloadWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    // Workflow data:
    val context: Context
    /**
     * Defaults to an empty string. It must hold a numeric id whenever no URL is passed, because
     * doWork converts it with toLong.
     */
    val editionId: String
    val bookId: Long
    val bookName: String
    val isBookFree: Boolean
    /**
     * Defaults to 1. handleError re-enqueues only while this is below 2, so a first run gets at
     * most one extra attempt.
     */
    val retrialCount: Int

    /**
     * Holds -1 when the caller gave no size. doWork replaces it with the size from the API when
     * one is returned.
     */
    var downloadSize: Long
    /**
     * An empty value means doWork must request a download URL before downloading.
     */
    var downloadUrl: String

    /**
     * True in case of downloading a sample, otherwise false.
     */
    var useExternalStorage = false

    /**
     * Helper class to check enough space.
     */
    val storageChecker by lazy { StorageChecker(context) }

    /**
     * Captured at construction in nanoseconds and passed along with the summary text in
     * finishSuccessfully.
     */
    val startTime: Long

    /**
     * Passed both to the downloadBook call and as the request tag for RequestTag.
     */
    val progressListener = DownloadStartTracker(this)

    init {
        context = appContext
        editionId = inputData.getString("editionIdArg") ?: ""
        bookId = inputData.getLong("bookIdArg", 0)
        bookName = inputData.getString("bookNameArg") ?: ""
        val extras = inputData.keyValueMap
        // Read from the raw map with a safe cast, so a missing or non-Boolean value yields false.
        isBookFree = extras["isBookFreeArg"] as? Boolean ?: false
        val publisherName = inputData.getString("publisherNameArg")
        val authorName = inputData.getString("authorNameArg")
        retrialCount = inputData.getInt("retrialCountArg", 1)

        downloadSize = inputData.getLong("downloadSizeArg", -1)

        val url = inputData.getString("downloadUrlArg")
        // Null and empty input are treated alike and both become an empty string.
        downloadUrl = if ((url != null) && url.isNotEmpty()) {
            url
        } else {
            ""
        }

        startTime = System.nanoTime()
    }

    override fun doWork(): Result {
        xy.c_2.a.c("DownloadX entered worker " + bookName)
        // Stop and login are checked before any network work, and a failure result is returned
        // without calling handleError.
        if (isStopped) return Result.Failure()
        if (!UserSessionManager.isLoggedIn()) return Result.Failure()
        // Set only for books not flagged free. It is sent to getDownloadUrl and later chooses the
        // sample path over the edition path.
        useExternalStorage = !isBookFree && !com.google.gson.internal.f_2.m()

        return if (downloadUrl.isNotEmpty()) {
            downloadFromUrl(downloadUrl)
        } else {
            xy.c_2.a.c("DownloadX download book downloading url...")
            val call = ApiFactory.getService(context)
                .getDownloadUrl(editionId.toLong(), useExternalStorage, false)
            try {
                val response = call.execute()
                if (response.isSuccessful) {
                    xy.c_2.a.c("DownloadX download book downloading url... done")
                    // A successful response is assumed to carry a body.
                    val downloadUrlResponse = response.body()!!
                    BelladorDB.localBookStore.saveDecryptionKey(
                        bookId,
                        editionId,
                        downloadUrlResponse.getKey(),
                        downloadUrlResponse.getIV()
                    )

                    UserSessionManager.onRequestSucceeded()

                    downloadUrl = downloadUrlResponse.getUrl() ?: ""
                    val size = downloadUrlResponse.getFileSize()
                    // When no size is returned, the value from input data (possibly -1) is kept
                    // for the space check.
                    if (size != null) {
                        downloadSize = size.toLong()
                    }
                    // Free space is checked before any bytes are fetched, and a shortage is routed
                    // to the storage error message.
                    if (storageChecker.isSpaceInsufficient(downloadSize)) {
                        handleError(NoStorageSpaceException())
                    } else {
                        downloadFromUrl(downloadUrlResponse.getUrl())
                    }
                } else {
                    handleError(ExceptionWithResponse(response))
                }
            } catch (e: Exception) {
                handleError(e)
            }
        }
    }


    fun downloadFromUrl(url: String?): Result {
        if (url == null) return Result.Failure()

        // The shared download service is created on first use and reused by later workers.
        if (ApiFactory.downloadService == null)
            ApiFactory.downloadService = ApiFactory.create(context, false)
        val call = ApiFactory.downloadService!!.downloadBook(url, progressListener)
        val client = call.request().newBuilder()
        client.tag(RequestTag::class.java, progressListener)
        client.build()

        return try {
            val response = call.execute()
            if (response.isSuccessful) {
                UserSessionManager.onRequestSucceeded()
                writeResponseToFile(uy.t0_2(response))
            } else
                handleError(ExceptionWithResponse(response))

        } catch (e: Exception) {
            handleError(e)
        }
    }


    fun writeResponseToFile(response: uy.t0_2<*>): Result {
        // Stop and login are re-checked after the network call, which may have taken a long time.
        if (isStopped) return Result.Failure()
        if (!UserSessionManager.isLoggedIn()) return Result.Failure()

        val inStream: InputStream
        try {
            // If the body cannot be cast to an OkHttp ResponseBody, the error is reported and
            // handled like any other failure.
            inStream = (response.b as okhttp3.ResponseBody).byteStream()
        } catch (e: Exception) {
            ErrorReporter.report(e)
            return handleError(e)
        }
        var outStream: FileOutputStream? = null
        try {
            try {
                // Write the inputStream to a file
                // Make directory
                val folderPath = context.filesDir.toString() +
                        "/" + UserSessionManager.getCurrentUser()!!.id
                // Creates the per-user folder and ignores the result if it already exists.
                File(folderPath).mkdirs()

                val file = if (useExternalStorage) {
                    File(z7.LocalBookStore.sampleFilePath(editionId))
                } else {
                    File(z7.LocalBookStore.editionFilePath(editionId))
                }

                outStream = FileOutputStream(file)
                // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                val buffer = ByteArray(4096)
                var bytesRead: Int
                while (true) {
                    bytesRead = inStream.read(buffer)
                    if (bytesRead == -1) break
                    outStream!!.write(buffer, 0, bytesRead)
                }
                outStream!!.flush()

                // The check runs only after flushing, so it sees the complete file. A book that
                // fails to open is treated as an error carrying its name and id.
                if (BookFileChecker.canOpen(BelladorDB.localBookStore.getLocalBook(bookId), true)) {
                    notifyBookInserted()
                } else {
                    return handleError(Exception("Book $bookName with ID: $bookId could not be opened"))
                }

                return finishSuccessfully()

            } catch (e: IOException) {
                ErrorReporter.report(e)
                return handleError(e)
            } finally {
                try {
                    inStream.close()
                } catch (e: IOException) {
                    ErrorReporter.report(e)
                }

                try {
                    outStream?.close()
                } catch (e: IOException) {
                    ErrorReporter.report(e)
                }
            }
        } catch (e: Exception) {
            ErrorReporter.report(e)
            return handleError(e)
        }

    }


    /**
     * Formats downloadSize with two decimals in the largest fitting unit. For example, 5,242,880
     * bytes gives "5.00 Mb" and 512,000 gives "500.00 Kb". Sizes of 1024 Gb or more leave the text
     * empty.
     */
    fun finishSuccessfully(): Result {
        val format = DecimalFormat("0.00")
        val fileSize = downloadSize.toFloat()
        var sizeText = ""
        if (fileSize < 1024 * 1024) {
            val sizes: String = format.format(fileSize / (1024.0f))
            sizeText = "$sizes Kb"

        } else if (fileSize < 1024 * 1024 * 1024) {
            val sizes: String =
                format.format(fileSize / (1024 * 1024.0f))
            sizeText = "$sizes Mb"
        } else if (fileSize < 1024.0 * 1024 * 1024 * 1024) {
            val sizes: String =
                format.format(fileSize / (1024 * 1024 * 1024.0f))
            sizeText = "$sizes Gb"
        }

        val description =
            "Finished download book $bookName fileSize $sizeText"

        com.bumptech.glide.f_2.P(startTime, description)

        return Result.success()
    }

    /**
     * Works in two phases. It first decides what to report to crash reporting, then maps the error
     * to a UI action and a result. The first phase reports nothing for connection errors while the
     * network is down, reports a 503 as a generic exception on an IO coroutine, and skips a 40000
     * code.
     */
    fun handleError(e: Exception): Result {
        // log error to crash reporter
        if ((e is ConnectException || e is UnknownHostException || e is SocketTimeoutException)
            && !CheckerUtils.isNetworkAvailable(MainApplication.appContext!!)) {
            // No connection: nothing is reported.
        } else if (e is ExceptionWithResponse && e.getResponse().a.d == 503) {
            // API server has a problem.
            val serviceError = Exception("Service not available")
            GlobalScope.launch(Dispatchers.IO) {
                CrashReporting.report(IBGNonFatalException.Builder(serviceError).build())
            }
        } else if (e is ExceptionWithResponse && e.getResponse().a.d == 40000) {
            // Not reported.
        } else {

            try {
                hp.c_2.a().c(e)
                e.printStackTrace()
                xy.c_2.a.c("gurrrrr : %s", e.localizedMessage)
            } catch (ignore: Exception) {
            }
            CrashReporting.report(IBGNonFatalException.Builder(e).build())
        }

        // Copies the property into a local value for use in the branches below.
        val bookId = bookId
        if (e is ExceptionWithResponse) {
            val errorResponse = e.getResponse()
            if (errorResponse != null) {
                // Each listed status code triggers its own side effect, calls g_2.r0 with the book
                // id, and returns failure without a generic message.
                when (errorResponse.a.d) {
                    480 -> {
                        // 480 and 481 both open the device-limit screen and differ only in the
                        // boolean passed.
                        AppNavigator.showDeviceLimit(0, true)
                        com.bumptech.glide.g_2.r0(bookId)
                        return Result.Failure()
                    }

                    481 -> {
                        AppNavigator.showDeviceLimit(0, false)
                        com.bumptech.glide.g_2.r0(bookId)

                        return Result.Failure()
                    }

                    482 -> {
                        // Daily download limit reached.
                        val response = xr.AliasNaming.gson().fromJson(
                            e.getResponse().c!!.k(),
                            DownloadBookUrlLimitErrorResponse::class.java
                        ) as DownloadBookUrlLimitErrorResponse
                        val analyticalEvent = AnalyticsEvent2("daily_download_limit_reached", HashMap<String, Any>())
                        for (tracker in AnalyticsManager.identificationListeners) {
                            tracker.onPageEvent(analyticalEvent)
                        }
                        DebugListsFragment.analyticsLog.add(AnalyticsLogItem(analyticalEvent))
                        my.d_2.b().e(BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired))
                        val limit = response.getLimit().toString()
                        val act = AppUtils.getCurrentActivity(null)
                        // Dispatch code 19 receives the current activity and the limit text. It
                        // runs on the UI thread only if an activity exists.
                        act?.runOnUiThread(HandlePopup(19, kotlin.jvm.internal.Ref.ObjectRef<Any?>().apply { element = act }, limit))

                        com.bumptech.glide.g_2.r0(bookId)
                        return Result.Failure()
                    }

                    483 -> {
                        // The top activity is closed on its UI thread when one exists.
                        val act = AppUtils.getTopActivity(null)
                        act?.runOnUiThread { act.finish() }
                        com.bumptech.glide.g_2.r0(bookId)
                        return Result.Failure()
                    }

                    429 -> {
                        // Download limit reached.
                        val analyticalEvent = AnalyticsEvent2("download_limit_reached", HashMap<String, Any>())
                        for (tracker in AnalyticsManager.identificationListeners) {
                            tracker.onPageEvent(analyticalEvent)
                        }
                        DebugListsFragment.analyticsLog.add(AnalyticsLogItem(analyticalEvent))
                        my.d_2.b().e(BelladorMessageEvent(BelladorGlobalEvents.analyticalEventFired))
                        val act = AppUtils.getCurrentActivity(null)
                        act?.runOnUiThread { }
                        com.bumptech.glide.g_2.r0(bookId)
                        return Result.Failure()
                    }
                }

                // Any other HTTP error shows the network error message and returns failure.
                return if (errorResponse.a.d >= 400 && errorResponse.a.d < 501) {
                    failWithMessage(R.string.error_downloading_book_network)
                    Result.Failure()
                } else {
                    failWithMessage(R.string.error_downloading_book_network)
                }

            } else
                return failWithMessage(R.string.error_downloading_book_network)


        } else if (e is NoStorageSpaceException) {
            // The storage case is reached only from doWork's space check.
            return failWithMessage(R.string.error_downloading_book_storage)
        } else if (retrialCount < 2) {
            // Schedule another attempt.
            val book = BelladorDB.localBookStore.getLocalBook(bookId)
            // Passes the current URL and size so that, if the URL is non-empty, the next run skips
            // the URL request. With retrialCount 1 this enqueues run 2, and if that run fails the
            // same way it takes the else branch below.
            BookDownloader.enqueueDownload(
                book,
                retrialCount + 1,
                downloadUrl,
                downloadSize,
                3000L
            )
        } else {
            return failWithMessage(R.string.error_downloading_book_network)
        }
        return Result.Failure()
    }

    fun failWithMessage(messageRes: Int): Result {
        // Shows the message, then calls g_2.r0 with the book id, and returns failure, the same way
        // the status-code branches end.
        ApiErrorHandler.showError(context, messageRes)
        com.bumptech.glide.g_2.r0(this.bookId)
        return Result.Failure()
    }


    fun notifyBookInserted() {
        // Update state
        BelladorDB.localBookStore.updateDownloadPercent(bookId, 100.0)
        // The success toast is skipped when useExternalStorage is set.
        if (!useExternalStorage)
            ApiErrorHandler.showMessage(
                context,
                context.getString(R.string.download_successful, bookName),
                Toast.LENGTH_LONG
            )

        val event = BelladorMessageEvent(BelladorGlobalEvents.onBookInserted)
        // The book id rides on the event so that subscribers know which book was inserted.
        event.attachment = bookId
        my.d_2.b().e(event)

    }
}
