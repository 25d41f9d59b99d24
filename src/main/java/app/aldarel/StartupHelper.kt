/*
 * Holds process-wide startup state and helpers in a single object. The general-config handler
 * fills the four sort groups through buildSortGroup. fetchGeneralConfig enqueues the config
 * request and the activation-status request; their responses arrive independently, in no fixed
 * order. saveReaderSettings queues the reader settings as a member preference through the
 * persistent dispatcher. resolveCachedValue gates a cached number behind a one-time preference
 * flag.
 */
package app.aldarel

import android.content.Context
import com.bellador.app.MainApplication
import com.bellador.app.model.api.response.NaguibActivatedResponse
import com.bellador.app.model.api.response.SortOption
import com.bellador.app.model.api.response.SortSetup
import com.bellador.app.model.common.MemberPreference
import com.bellador.reader.model.db.ReaderSettings
import app.network.ApiFactory
import app.persistence.MasterKeyHandle
import utils.enqueueLogRequest
import app.prefs.PreferenceReader
import app.prefs.PreferenceWriter
import app.offline.dispatch.EmptySuccessCallback
import app.offline.dispatch.OfflineRequestDispatchModel
import app.offline.dispatch.PersistentNetworkDispatcher
import callbacks.CleanupTask
import app.retry.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

internal object StartupHelper {
    /**
     * These four groups stay null until a general-config response with a body has been handled.
     */
    @JvmField var searchSortOptions: MasterKeyHandle? = null
    @JvmField var authorSortOptions: MasterKeyHandle? = null
    @JvmField var publisherSortOptions: MasterKeyHandle? = null
    @JvmField var categorySortOptions: MasterKeyHandle? = null
    @JvmField var configLoaded: Boolean = false
    @JvmField var syncInProgress: Boolean = false
    /**
     * Both fields point to the object itself.
     */
    @JvmField val altInstance: StartupHelper = this
    @JvmField val instance: StartupHelper = this
    @JvmField var readerSettings: ReaderSettings? = null
    @JvmField var naguibActivatedResponse: NaguibActivatedResponse? = null

    /**
     * Returns [cachedValue] (or 0) when the flag stored under [key] is already set;
     * otherwise sets the flag in the background and returns 0.
     */
    suspend fun resolveCachedValue(context: Context,
            key: String, cachedValue: Long?): Long {
        val isSet = withContext(Dispatchers.IO) { PreferenceReader(context, key, false) }
        if (isSet) return cachedValue ?: 0L
        else {
            // The write is launched and not awaited, so a second call made before it lands can
            // also see the flag unset and return 0.
            MainApplication.ioScope.launch {
                PreferenceWriter(context, key, true)
            }
        }
        return 0L
    }

    @JvmStatic
    fun buildSortGroup(allSortOptions: ArrayList<SortOption>,
            sortSetup: SortSetup): MasterKeyHandle {
        val defaultId = sortSetup.defaultOption
        // first throws when an id is missing. For example, with options (1,"A"), (2,"B"), default
        // 2 and ids [1,2], the default is (2,"B") and the options are [(1,"A"),(2,"B")].
        val default = allSortOptions
                .first { it.id == sortSetup.defaultOption }.name
        val defaultItem = SortOption(defaultId, default)
        val options = sortSetup.sortOptions.map { id ->
            SortOption(id, allSortOptions.first { it.id == id }.name)
        }
        return MasterKeyHandle(defaultItem, ArrayList(options))
    }

    @JvmStatic
    @Throws(JSONException::class)
    fun saveReaderSettings(settings: ReaderSettings?, cleanupTask: CleanupTask) {
        // Null settings send nothing and leave cleanupTask unrun.
        if (settings != null) {
            val context = MainApplication.appContext!!
            val deviceId = app.startup.AppInitializer.deviceIdToLong(context).toString()
            val json = formatting.Formatting.formatValue(settings)
            // The key includes the numeric device id, so each device keeps its own reader
            // preferences.
            val response = MemberPreference("readerpref_$deviceId", json)
            PersistentNetworkDispatcher.sendRequest(
                OfflineRequestDispatchModel("api/MemberPreference", 1, response, emptyMap()),
                EmptySuccessCallback,
            )
            // Runs as soon as sendRequest returns; it does not wait on EmptySuccessCallback.
            cleanupTask.run()
        }
    }

    /** Fetches the general app configuration and the Naguib activation status. */
    fun fetchGeneralConfig() {
        ApiFactory.getLongTimeOutApi(MainApplication.appContext!!).generalAppConfig.enqueueLogRequest(
            10,
            "universal_requests",
            ConfigResponseHandler.INSTANCE_DEFAULT,
        )
        // Only a Success result replaces naguibActivatedResponse; any other result leaves the
        // previous value in place.
        ApiFactory.getLongTimeOutApi(MainApplication.appContext!!).naguibActivated.enqueueLogRequest(
            10,
            "universal_requests",
            { response ->
                if (response is Success) {
                    naguibActivatedResponse = response.response.body() as NaguibActivatedResponse?
                }
            },
        )
    }
}
