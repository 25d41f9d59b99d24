/*
 * Implements two roles in one class: a failure listener that logs "Error preloading model
 * resource" with the exception, which MobileVisionBase attaches to each detector's preload task,
 * and a factory whose create builds a ComponentRegistry from the set the container returns for
 * SecurePrefs.
 */
package app.vision;

import android.util.Log;

import androidx.appcompat.widget.g4_2;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.tasks.OnFailureListener;

import components.ComponentFactory;

import java.util.Set;

public final class ComponentRegistrar implements OnFailureListener, ComponentFactory {
    public static final ComponentRegistrar REGISTRAR;
    public static final ComponentRegistrar LISTENER;

    static {
        REGISTRAR = new ComponentRegistrar();
        LISTENER = new ComponentRegistrar();
    }

    @Override
    public Object create(g4_2 container) {
        Set set = container.n(SecurePrefs.class);
        return new ComponentRegistry(set);
    }

    @Override
    public void onFailure(Exception exception) {
        GmsLogger logger = MobileVisionBase.logger;
        // Level 6 is Log.ERROR.
        if (logger.canLog(6)) {
            String prefix = "";
            Log.e("MobileVisionBase",
                    prefix != null ? prefix.concat("Error preloading model resource") : "Error preloading model resource", exception);
        }
    }
}
