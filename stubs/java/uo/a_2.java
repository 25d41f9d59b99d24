// Stand-in for a crypto library's immutable bytes under its minified name (not served): a(bytes)
// makes a copy.
package uo;

public final class a_2 {
    private final byte[] data;

    private a_2(byte[] data) {
        this.data = data;
    }

    public static a_2 a(byte[] data) {
        return new a_2(data.clone());
    }
}
