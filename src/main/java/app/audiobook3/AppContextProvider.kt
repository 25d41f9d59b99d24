package app.audiobook3

import android.content.Context
import com.bellador.app.MainApplication

private object AppContextProvider {
    /**
     * Throws if MainApplication.appContext is still null when called.
     */
    operator fun invoke(): Context = MainApplication.appContext!!
}
