package bridge;

import appinstance.HandlePopup;
import coreplugin.CorePlugin;

/** Binds an app instance to the core plugin. */
public class AppBinding {
    public final CorePlugin plugin;
    public final HandlePopup instance;

    public AppBinding(CorePlugin plugin, HandlePopup instance) {
        this.plugin = plugin;
        this.instance = instance;
    }
}
