// Stand-in for an R8-merged class of a crypto library and the Flutter embedding under its minified
// name (neither is served): as key material it holds secret bytes (z() = their size); as a
// channel handler it keeps its owner and kind.
package hn;

public class l_2 {
    public final Object owner;
    public final int kind;
    public final byte[] bytes;

    public l_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.bytes = new byte[0];
    }

    public l_2(byte[] bytes) {
        this.owner = null;
        this.kind = 0;
        this.bytes = bytes.clone();
    }

    public int z() {
        return bytes.length;
    }
}
