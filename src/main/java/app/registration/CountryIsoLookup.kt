package app.registration

import android.content.res.Resources
import app.prefs.AppPreferences
import app.tasks.CharClass
import com.bellador.app.MainApplication

/** The country ISO code stored under "country_iso"; null when none is stored. The app context must be set. */
fun fetchCountryIso(): String? = AppPreferences.getString(MainApplication.appContext!!, "country_iso")

/** The country of the countries file whose ISO code is [isoCode]; null for a null or unknown code. */
fun Resources.findCountryCode(isoCode: String?) = CharClass.findCountry(this, isoCode)
