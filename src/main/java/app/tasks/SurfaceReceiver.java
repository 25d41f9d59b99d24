package app.tasks;

import android.view.Surface;

/** Takes the surface to draw on. */
public interface SurfaceReceiver {
    void setSurface(Surface surface);
}
