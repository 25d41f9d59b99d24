/*
 * Maps each upstream value before passing it on. Mode 0 forwards only the first FoldingFeature of
 * a WindowLayoutInfo and emits nothing when there is none. Any other mode forwards the string
 * stored under PREF_KEY, wrapped in PreferenceValue.
 */
package app.library.flow

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import androidx.datastore.preferences.core.Preferences as PreferenceSnapshot
import app.storage.PreferenceKeys
import app.storage.PreferenceValue
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class TransformCollector(
    val collector: FlowCollector<Any?>,
    val context: Any,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The value must match the mode's expected type; a mismatch throws
                // ClassCastException.
                val layoutInfo = value as WindowLayoutInfo
                val feature =
                    layoutInfo.displayFeatures.firstOrNull { it is FoldingFeature } as? FoldingFeature
                        ?: return
                collector.emit(feature)
            }

            else -> {
                val prefsSnapshot = value as PreferenceSnapshot
                // A missing key yields null, which is still emitted inside PreferenceValue.
                val raw = prefsSnapshot[PreferenceKeys.PREF_KEY] as String?
                collector.emit(PreferenceValue(raw))
            }
        }
    }

}
