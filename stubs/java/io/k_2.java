// Stand-in for a crypto library's AES-EAX parameters under its minified name (not served): b = key
// size in bytes, e = variant.
package io;

public final class k_2 {
    public final int b;
    public final j_2 e;

    public k_2(int keySizeBytes, j_2 variant) {
        this.b = keySizeBytes;
        this.e = variant;
    }
}
