// Stand-in for a crypto library's AES-EAX parameter variant under its minified name (not served):
// b = TINK, c = CRUNCHY, d = NO_PREFIX.
package io;

public final class j_2 {
    public static final j_2 b = new j_2("TINK");
    public static final j_2 c = new j_2("CRUNCHY");
    public static final j_2 d = new j_2("NO_PREFIX");

    private final String name;

    private j_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
