/*
 * Reads the audio-book feature gate, turns the result into a boolean string, and sends it as one
 * identification tag to every registered identification listener.
 */
package app.mainpage

import app.analytics.AnalyticsUtils
import app.audio.cache.AudioBookFeatureGate
import app.parcel.Identification

suspend fun syncAudioFeatureFlag() {
    val key = "is_audio_feature_allowed"
    val value = AnalyticsUtils.toBoolString(AudioBookFeatureGate.checkAudioBookFeature())
    val tag = Identification(key, value)
    AnalyticsUtils.identificationListeners.forEach { it.onPagesLoaded(listOf(tag)) }
}
