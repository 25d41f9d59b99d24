/*
 * Creates one process-wide ConfigManager when the class loads and exposes it.
 */
package app.holder;

import app.config.ConfigManager;

public final class ServiceHolder {
    public static final ConfigManager instance = new ConfigManager();
}
