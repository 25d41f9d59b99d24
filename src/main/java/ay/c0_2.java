/*
 * Every call forwards to the wrapped MediaType; nothing is cached or changed here.
 */
package ay;

import java.nio.charset.Charset;

import okhttp3.MediaType;

/** okhttp3.MediaType under its minified name: b = get(string), a = charset(default). */
public final class c0_2 {
    public final MediaType type;

    public c0_2(MediaType type) {
        this.type = type;
    }

    public static c0_2 b(String string) {
        return new c0_2(MediaType.get(string));
    }

    /**
     * Gives defaultValue when the media type has no charset parameter, as okhttp's
     * charset(default) does.
     */
    public Charset a(Charset defaultValue) {
        return type.charset(defaultValue);
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
