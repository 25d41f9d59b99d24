/*
 * Keeps API requests in the offlineRequestDao table and sends them one at a time, removing a
 * request from the table when onSendSucceeded handles it. sendRequest stores a request built from
 * an OfflineRequestDispatchModel and sends it at once. onOnline starts a pass over all stored
 * requests, resends what getRetryableRequests returns a single time, and turns stored reading
 * sessions into new offline requests. A pass reads the table into a list and walks it by index:
 * performRequest issues the call for the stored type code, onSendSucceeded deletes the request and
 * moves on, and onSendFailed either sends the same request again or moves on. The sending flag is
 * set in the synchronized startSending and cleared when a pass ends or f_2.k() returns false, so
 * startSending cannot open a second pass while one is running.
 */
package app.offline.dispatch

import app.analytics.AnalyticsTracker
import app.audio.cache.syncCachedSessions
import app.aldarel.ConnectivityListener
import app.callbacks3.RequestTypes
import app.errors.ErrorReporter
import app.events.EventLogger
import app.logging.AppLogger
import app.network.ApiFactory
import app.util.ListUtils
import com.bellador.app.MainApplication
import com.bellador.app.model.api.base.UserSignedOutException
import com.bellador.app.model.api.request.reading_session.ReadingSessionRequest
import com.bellador.app.repo.local_db.room.BelladorDB
import com.bellador.app.repo.local_db.room.model.ReadingSessionDatabaseModel
import com.bellador.app.view_model.managment.offline_dispatcher.OfflineRequest
import com.google.gson.Gson
import com.google.gson.internal.f_2
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.UUID
import z7.ReadingSessionStore

object PersistentNetworkDispatcher : ConnectivityListener {

    // Shared scope for the database work of the dispatcher
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Takes the list and index of the current pass; the sent request is removed first, then the
     * pass continues, e.g. index 2 of a 5-item list goes on at index 3.
     */
    fun onSendSucceeded(onceModel: OfflineRequest, index: Int, all: List<OfflineRequest>) {
        AppLogger.log("PersistentNetworkDispatcherX \u2705 Succeeded to send request $onceModel")
        deleteRequest(onceModel)
        sendFrom(index + 1, all)
    }

    /**
     * Builds an OfflineRequest that is not yet stored, and throws UserSignedOutException when
     * f_2.k() returns false.
     */
    @JvmStatic
    fun buildRequest(dispatchModel: OfflineRequestDispatchModel): OfflineRequest {
        if (!f_2.k()) {
            throw UserSignedOutException("You cant use this method if user is signed out because we use database based on user")
        }
        return OfflineRequest().apply {
            body = ReadingSessionStore.gson.toJson(dispatchModel.body)
            // The backend named by the base-URL setting (ApiFactory.baseUrl).
            url = ApiFactory.baseUrl() + dispatchModel.url
            queries = dispatchModel.queries
            type = RequestTypes.toRequestType(dispatchModel.type)
            // The uid is made once per request, and the model is stored, so every later send of
            // the same row passes this same uid to the API.
            uid = UUID.randomUUID().toString()
        }
    }

    /**
     * When f_2.k() returns false, this only clears sending and deletes nothing; delete errors are
     * logged and reported, not thrown, so onSendSucceeded still goes on to the next index.
     */
    fun deleteRequest(onceModel: OfflineRequest) {
        if (!f_2.k()) {
            sending = false
            return
        }
        AppLogger.log("PersistentNetworkDispatcherX \ud83d\uddd1\ufe0f deleted request $onceModel")
        try {
            val deleteResult =
                BelladorDB.getDatabase(false).offlineRequestDao.deleteRequest(onceModel)
            AppLogger.log("PersistentNetworkDispatcherX \ud83d\uddd1\ufe0f deleted request result $deleteResult")
        } catch (ex: Exception) {
            AppLogger.log("PersistentNetworkDispatcherX \u274c deleted request error ${ex.message}")
            ErrorReporter.reportException(ex)
        }
    }

    /**
     * The request is inserted before any network call, so it stays in the table if the call fails;
     * the id returned by insertRequest is set on the model before it is sent, and a buildRequest
     * exception stops everything before the insert.
     */
    @JvmStatic
    fun sendRequest(dispatchModel: OfflineRequestDispatchModel, onSuccess: () -> Unit = {}) {
        val onceModel = buildRequest(dispatchModel)
        onceModel.id = BelladorDB.getDatabase().offlineRequestDao.insertRequest(onceModel)

        AppLogger.log("PersistentNetworkDispatcherX \u27a1\ufe0f preparing to send request : $onceModel")

        performRequest(onceModel, DeleteOnSuccessCallback(onceModel, onSuccess))
    }


    fun onSendFailed(
        onceModel: OfflineRequest,
        index: Int,
        all: List<OfflineRequest>,
        errorMessage: String,
        httpCode: Int,
    ) {
        if (!f_2.k()) {
            sending = false
            return
        }
        //if it failed too many times or its code is listed in RetriableError then don't retry it and move on
        if (onceModel.failed > 7 || RetriableError.values()
                .firstOrNull { it.httpCode == httpCode } != null
        ) {
            AppLogger.log(
                "PersistentNetworkDispatcherX \u274c failed to send request $onceModel " +
                        "because $errorMessage but moving on as we reached max retrials " +
                        "or this is not retriable..."
            )
            // The pass moves on before the report and event; this path does not delete the
            // request, so it stays stored.
            sendFrom(index + 1, all)

            val ex = Exception("Reached max retrials for ${onceModel.url} because $errorMessage")
            ErrorReporter.reportException(ex)
            EventLogger.logEvent(
                "offline_request_stale",
                hashMapOf(
                    "url" to onceModel.url,
                    "error" to errorMessage,
                )
            )
        } else {
            performRequest(onceModel, RetryOrDropCallback(onceModel, index, all, 0))
        }
    }

    /**
     * Each step sends one request, and the next step comes from onSendSucceeded or onSendFailed,
     * so requests go out one after another rather than together.
     */
    fun sendFrom(index: Int, all: List<OfflineRequest>) {
        // Past the end the pass is over: sending is cleared, then the table is read again and a
        // new pass starts if rows remain, such as rows added by sendRequest during the pass; an
        // empty list ends here at index 0.
        if (index >= all.size) {
            sending = false
            scope.launch {
                try {
                    if (BelladorDB.getDatabase(false).offlineRequestDao.getAll().isNotEmpty()) {
                        startSending()
                    } else {
                        AppLogger.log("PersistentNetworkDispatcherX finished sending requests")
                    }
                } catch (ex: Exception) {
                    ErrorReporter.reportException(ex)
                }
            }
            return
        }

        val onceModel = all[index]
        AppLogger.log("PersistentNetworkDispatcherX started sending request $onceModel")
        performRequest(onceModel, RetryOrDropCallback(onceModel, index, all, 1))
    }

    /**
     * Maps the stored type code to an API call: 0 posts the parsed body, 1 calls deleteByUrl and 2
     * calls patchUrl, each with the url, queries and uid; any other code throws before anything is
     * enqueued.
     */
    private fun performRequest(onceModel: OfflineRequest, callback: DispatchCallback) {
        val apiCall = when (onceModel.type) {
            0 -> {
                // A body that fails to parse is reported, and the POST is still sent with a null
                // body.
                // An element, not an object: reading sessions are sent as a list.
                val bodyObject = try {
                    Gson().fromJson(onceModel.body, com.google.gson.JsonElement::class.java)
                } catch (ex: Exception) {
                    ErrorReporter.reportException(ex)
                    null
                }
                ApiFactory.getDefaultApi(MainApplication.appContext!!)
                    .postRawRequest(
                        onceModel.url,
                        bodyObject,
                        onceModel.queries as Map<String, String>?,
                        onceModel.uid
                    )
            }

            1 -> {
                ApiFactory.getDefaultApi(MainApplication.appContext!!)
                    .deleteByUrl(
                        onceModel.url,
                        onceModel.queries as Map<String, String>?,
                        onceModel.uid
                    )
            }

            2 -> {
                ApiFactory.getDefaultApi(MainApplication.appContext!!)
                    .patchUrl(
                        onceModel.url,
                        onceModel.queries as Map<String, String>?,
                        onceModel.uid
                    )
            }

            else -> throw Exception("UnIdentified offline request")
        }
        // The callback is reached only through DispatchCallbackAdapter, which is what enqueue
        // receives.
        apiCall.enqueue(DispatchCallbackAdapter(callback))
    }

    @Volatile
    private var sending = false
    @JvmField
    var dispatched = false
    /**
     * Limits the stale-request and reading-session work in onOnline to one run for the life of
     * this object.
     */
    private var staleSent = false

    @Synchronized
    private fun startSending() {
        if (!f_2.k()) {
            sending = false
            return
        }
        if (sending) return
        sending = true

        // Sends the stored requests that failed fewer than 8 times
        AppLogger.log("PersistentNetworkDispatcherX Started sending requests")
        // If the table read fails, the list is empty, so sendFrom(0, …) ends at once and clears
        // sending.
        scope.launch {
            val all: List<OfflineRequest> = try {
                BelladorDB.getDatabase(false).offlineRequestDao.getAll()
            } catch (ex: Exception) {
                ErrorReporter.reportException(ex)
                emptyList<OfflineRequest>()
            }
            sendFrom(0, all)
        }

    }

    override fun onOffline() {
        // Nothing to do when the connection is lost
    }

    /**
     * startSending is always tried first; the rest runs only on the first call where f_2.k()
     * returns true, and a call where it returns false leaves staleSent unset for a later call.
     */
    override fun onOnline() {
        AppLogger.log("PersistentNetworkDispatcherX online \uD83D\uDD78\uFE0F")
        startSending()
        if (staleSent) return
        if (!f_2.k()) return
        staleSent = true

        if (f_2.k()) {
            try {
                val all = BelladorDB.getDatabase().offlineRequestDao.getRetryableRequests()
                AppLogger.log("PersistentNetworkDispatcherX \u27a1\ufe0f preparing to send stale request : ${all.size}")

                all.forEach {
                    AppLogger.log("PersistentNetworkDispatcherX \u27a1\ufe0f sending stale request $it")
                    // Stale requests are sent next to any running pass, not through sendFrom, and
                    // MarkFailedCallback receives each result.
                    performRequest(it, MarkFailedCallback(it))
                }
            } catch (ex: Exception) {
                ErrorReporter.reportException(ex)
            }
        }
        // Stored reading sessions are sent as offline requests and then removed
        val all = try {
            BelladorDB.getDatabase().readingSessionDao.getAllSessions()
        }catch (ex: Exception) {
            ErrorReporter.reportException(ex)
            arrayListOf<ReadingSessionDatabaseModel>()
        }
        all.forEach {
            val bodyRaw = try {
                Gson().fromJson(it.payload, JsonObject::class.java)
            }catch (ex: Exception) {
                ErrorReporter.reportException(ex)
                null
            }

            // The body that is sent is built by ListUtils.listOfElement from the parsed payload; a
            // null parse result is still passed in.
            val urls = ListUtils.listOfElement(bodyRaw)

            // Analytics failures are ignored
            try {
                val converted = Gson().fromJson<Any>(
                    it.payload,
                    object : TypeToken<ReadingSessionRequest>() {}.type
                ) as ReadingSessionRequest
                AnalyticsTracker.trackReadingSessionFinished(converted, true)
            } catch (ex: Exception) {}

            // sendRequest inserts the new row before it returns, so the session data is already in
            // the offline table when the session is removed below; if it throws, the loop stops
            // before that removal.
            sendRequest(
                OfflineRequestDispatchModel(
                    "readers/v1/ReadingSessions",
                    1, urls, emptyMap()
                ),
                EmptySuccessCallback
            )

            ReadingSessionStore.deleteReadingSession(it.timestamp)
        }
        AppLogger.log("AudioSessionCacheHandler, dispatchAllToPersistentDispatcher")
        // syncCachedSessions runs on MainApplication.ioScope, not on this object's scope.
        MainApplication.ioScope.launch {
            syncCachedSessions()
        }
    }
}
