package coreplugin;

/** The core plugin that binds app instances. */
public class CorePlugin {
}
