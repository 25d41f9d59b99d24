/*
 * Reads the stored "country_iso" preference through AppPreferences using the application context,
 * which must already be set, or the !! throws.
 */
package app.billing3

import app.prefs.AppPreferences
import com.bellador.app.MainApplication

object CountryIsoProvider : () -> Any? {

    override fun invoke(): Any? {
        val context = MainApplication.appContext!!
        val appPreferences = AppPreferences
        return appPreferences.getString(context, "country_iso")
    }
}
