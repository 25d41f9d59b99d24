package ay;

import okhttp3.Headers;

/**
 * okhttp3.Headers under its minified name: c/get = the value of a name, e() = newBuilder; the static a(name) and
 * b(value, name) check a header's name and value as okhttp does (IllegalArgumentException when not allowed).
 */
public final class w_2 {
    public final Headers headers;

    public w_2(Headers headers) {
        this.headers = headers;
    }

    public static void a(String name) {
        Headers.of(name, "");
    }

    public static void b(String value, String name) {
        Headers.of(name, value);
    }

    public String c(String name) {
        return headers.get(name);
    }

    public String get(String name) {
        return headers.get(name);
    }

    public ri.e_2 e() {
        ri.e_2 builder = new ri.e_2(0);
        for (int i = 0; i < headers.size(); i++) {
            builder.a.add(headers.name(i));
            builder.a.add(headers.value(i));
        }
        return builder;
    }
}
