/*
 * Holds a byte array together with a version and a validity flag. The array is stored as given,
 * not copied.
 */
package app.cache2;

public final class DataChunk {
    public final byte[] bytes;
    public final boolean valid;
    public final int version;

    public DataChunk(int version, byte[] bArr, boolean valid) {
        this.version = version;
        this.bytes = bArr;
        this.valid = valid;
    }
}
