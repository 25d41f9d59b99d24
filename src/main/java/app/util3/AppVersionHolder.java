/*
 * Provides one shared instance, created when the class loads.
 */
package app.util3;

import app.tasks.CountryCodeItemBinding;

public final class AppVersionHolder {
    
    public static final AppVersionHolder instance;
    
    static {
        instance = new AppVersionHolder();
    }
    
    /**
     * The value is read from CountryCodeItemBinding.getValue() on every call and is not cached.
     */
    public final int getVersion() {
        return CountryCodeItemBinding.getValue();
    }
}
