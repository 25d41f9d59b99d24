package rom;

import java.lang.reflect.Method;

/** Reads Android system properties (android.os.SystemProperties, a hidden platform class). */
public final class SystemProps {
    private static final SystemProps INSTANCE = new SystemProps();

    private SystemProps() {
    }

    public static SystemProps getInstance() {
        return INSTANCE;
    }

    /** The property's value, or "" when it is unset or cannot be read. */
    public static String get(String key) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            Method get = props.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
