/*
 * Supplies app-wide Android objects on demand: kind 0 yields the AudioManager and any other kind
 * the application context.
 */
package app.audiobook2

import android.content.Context
import android.media.AudioManager
import com.bellador.app.MainApplication

class AudioServiceProvider(val kind: Int) : () -> Any {
    /**
     * Each call throws if MainApplication.appContext is null.
     */
    override fun invoke(): Any = when (kind) {
        0 -> MainApplication.appContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        else -> MainApplication.appContext!!
    }

    companion object {
        @JvmField val AUDIO_MANAGER = AudioServiceProvider(0)
        @JvmField val CONTEXT = AudioServiceProvider(1)
    }
}
