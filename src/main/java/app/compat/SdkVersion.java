/*
 * Reads the platform API level once through reflection, so the class still loads where Android
 * classes are absent; sdkInt stays null when the lookup fails, yields a non-Integer, or gives a
 * value not above zero.
 */
package app.compat;

public abstract class SdkVersion {
    public static final Integer sdkInt;

    static {
        Integer num = null;
        Integer num2 = null;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                num = (Integer) obj;
            }
            num2 = num;
        } catch (Throwable unused) {
        }
        sdkInt = num2 == null || num2.intValue() <= 0 ? null : num2;
    }
}
