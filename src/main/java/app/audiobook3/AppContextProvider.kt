package app.audiobook3

import android.content.Context
import com.bellador.app.MainApplication

object AppContextProvider {
    /**
     * Throws if MainApplication.appContext is still null when called.
     */
    operator fun invoke(): Context = MainApplication.appContext!!

    /** The mini player's callbacks after closing the player and opening the book (ClickHandler); nothing more to do. */
    @JvmField
    val CLOSE_PLAYER: () -> Unit = {}

    @JvmField
    val OPEN_DETAILS: () -> Unit = {}

    /** The library's onLocalUnavailable when it loads a tapped audiobook (saveAudioBook); nothing to show. */
    @JvmField
    val provider: () -> Unit = {}
}
