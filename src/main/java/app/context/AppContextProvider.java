package app.context;

import android.content.Context;

import com.bellador.app.MainApplication;

/** The application context that MainApplication keeps once it has started. */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    public static Context getContext() {
        return MainApplication.appContext;
    }
}
