/*
 * One static, untyped HashMap shared process-wide, initial capacity zero.
 */
package app.cache;

import java.util.HashMap;

public abstract class SharedCache {

    public static final HashMap cache = new HashMap(0);
}
