/*
 * Holds the default ConfigValue as a shared constant, set once in the static initializer.
 */
package app.media.config;

import app.collection.CapacityBuffer;
import app.defaults.ConfigValue;

public final class MediaConstants
{
    public static final ConfigValue defaultConfig;
    
    static {
        defaultConfig = ConfigValue.DEFAULT;
        new CapacityBuffer(16);
    }
}
