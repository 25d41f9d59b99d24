/*
 * Converts a LocaleListCompat into a platform locale list by taking each entry's Locale into an
 * array, keeping list order, and wrapping it through PlatformLocales.
 */
package app.locale

import app.paint.AppTextPaint
import app.platform.PlatformLocales
import app.text.LocaleListCompat

internal object LocaleListMapper {
    fun toLocaleArray(localeList: LocaleListCompat): Any {
        val locales = localeList.map { platformLocale -> platformLocale.platformLocale.locale }.toTypedArray()
        return PlatformLocales.wrap(PlatformLocales.fromLocales(*locales))
    }

    fun setTextLocales(textPaint: AppTextPaint, localeList: LocaleListCompat) {
        // Always fails
        throw NullPointerException()
    }
}
