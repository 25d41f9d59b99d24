package ri;

import java.util.ArrayList;

import okhttp3.Headers;

/**
 * okhttp's Headers.Builder under its minified name: a = the flat name/value list; a(name, value) = add,
 * b(name, value) = set (checked as okhttp checks them); c() builds the Headers.
 */
public final class e_2 {
    public final ArrayList<String> a = new ArrayList<>(20);

    public e_2(int unused) {
    }

    public e_2 a(String name, String value) {
        Headers.of(name, value);
        a.add(name);
        a.add(value.trim());
        return this;
    }

    public e_2 b(String name, String value) {
        Headers.of(name, value);
        for (int i = 0; i < a.size(); i += 2) {
            if (name.equalsIgnoreCase(a.get(i))) {
                a.remove(i);
                a.remove(i);
                i -= 2;
            }
        }
        return a(name, value);
    }

    public Headers c() {
        return Headers.of(a.toArray(new String[0]));
    }
}
