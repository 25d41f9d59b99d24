/*
 * Starts three loads in the caller's scope at once: a country ISO, a city ISO and an OfflineLimit
 * response. It then awaits them and writes the chosen limit to OfflineBlockManager.allowedSeconds,
 * which handleOfflineBlock and TimeSpentTracker read. When no rule yields a value, the previous
 * limit stays.
 */
package app.notifications3

import app.logging.AppLogger
import com.bellador.app.model.api.response.OfflineLimit
import com.instabug.library.Instabug
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel

/**
 * Picks the offline time limit for the device and writes it to [OfflineBlockManager.allowedSeconds]:
 * 1. the country's own limit when its entry applies to the whole country,
 * 2. otherwise the limit of the city whose ISO matches the device's,
 * 3. otherwise the default limit.
 */
class OfflineLimitUpdater {
    suspend operator fun invoke(scope: CoroutineScope) {
        val countryDeferred = scope.async(block = CountryIsoLoader(2, null) as suspend CoroutineScope.() -> Any?)
        val cityDeferred = scope.async(block = CityIsoLoader(2, null) as suspend CoroutineScope.() -> Any?)
        val limitDeferred = scope.async(block = OfflineLimitLoader(2, null) as suspend CoroutineScope.() -> Any?)

        val defaultAllowedSeconds =
            (limitDeferred.await() as OfflineLimit?)
                ?.offlineLimitDefault
                ?.allowedSeconds

        // Keys are matched in lower case, so a device ISO of "SA" finds an entry stored under
        // "sa"; the cast needs a non-null country ISO.
        val countryOverride =
            (limitDeferred.await() as OfflineLimit?)
                ?.exceptionCountries
                ?.get((countryDeferred.await() as String).lowercase())

        // Only the matched country's cities are searched, and the first case-insensitive ISO match
        // wins.
        val cityOverride =
            countryOverride
                ?.cities
                ?.firstOrNull { city ->
                    city?.iso?.lowercase() == (cityDeferred.await() as String).lowercase()
                }

        val wholeCountryAllowedSeconds = countryOverride?.allowedSeconds
        val wholeCountryOverrideActive = countryOverride?.forAllCountry == true

        when {
            // A whole-country entry wins even when its allowedSeconds is null; then nothing is
            // assigned and neither the city nor the default limit is tried.
            countryOverride != null && wholeCountryOverrideActive ->
                wholeCountryAllowedSeconds?.let { OfflineBlockManager.allowedSeconds = it.toInt() }
            cityOverride?.allowedSeconds != null ->
                cityOverride.allowedSeconds?.let { OfflineBlockManager.allowedSeconds = it.toInt() }
            defaultAllowedSeconds != null ->
                OfflineBlockManager.allowedSeconds = defaultAllowedSeconds.toInt()
        }

        AppLogger.logger.log(
            "OfflineBlockManager   changeTimeLimit: ${OfflineBlockManager.allowedSeconds}",
        )
        Instabug.setUserAttribute("offline_limit_sec", OfflineBlockManager.allowedSeconds.toString())

        // Cancels the whole scope passed in, so other coroutines in it stop too and it cannot
        // start new work afterwards.
        scope.cancel()
    }
}
