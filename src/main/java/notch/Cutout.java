package notch;

import android.view.Window;

/** One vendor's way of telling whether the screen of a window has a cutout (notch). */
public abstract class Cutout {
    public abstract boolean hasCutout(Window window);
}
