package unnamed;

import android.app.Application;

/**
 * The base of the process-wide Application (com.bellador.app.MainApplication). It adds nothing to
 * Application beyond the start mode its subclass passes in.
 */
public abstract class TheInvisibleMaan extends Application {

    public final int mode;

    public TheInvisibleMaan(int mode) {
        this.mode = mode;
    }
}
