/*
 * Decides whether the audio book feature is on. It reads a saved feature-release JSON from
 * preferences, parses it into FeatureReleases, and looks up the current country code on the IO
 * dispatcher. The feature is enabled when the audio entry covers all countries or lists that code,
 * and any exception is logged and yields false.
 */
package app.audio.cache

import app.prefs.PrefsStore
import app.text2.FetchCountryIso
import app.util5.AppUtils
import com.bellador.app.MainApplication
import com.bellador.app.model.api.response.FeatureReleases
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

object AudioBookFeatureGate {
    /**
     * Blocks the calling thread until the check finishes, so non-suspending callers get a plain
     * Boolean.
     */
    @JvmStatic
    fun isAudioBookFeatureEnabled(): Boolean = runBlocking { checkAudioBookFeature() }

    suspend fun checkAudioBookFeature(): Boolean {
        if ("productionGms".contains("AppTester")) return true
        return try {
            val context = MainApplication.appContext!!
            val savedSongFeatureJson: String = PrefsStore.readPrefAsync(context, "audio_book_feature_key", "")

            val savedSongFeatureObject = xr.AliasNaming.gson().fromJson(savedSongFeatureJson, FeatureReleases::class.java)
            val currentCountryCode = withContext(Dispatchers.IO, FetchCountryIso(2, null) as suspend CoroutineScope.() -> String?)

            // A missing audio entry or countries list compares as null and so counts as false.
            savedSongFeatureObject.audio?.switchMethodToAllCountries == true ||
                savedSongFeatureObject.audio?.countries?.contains(currentCountryCode) == true
        } catch (e: Exception) {
            AppUtils.logException(e)
            false
        }
    }
}
