package oo;

/** AES-CMAC parameters: key size and tag size in bytes, and the variant. */
public final class CmacParameters {
    public final int keySizeBytes;
    public final int tagSizeBytes;
    public final CmacVariant variant;

    public CmacParameters(Integer keySizeBytes, Integer tagSizeBytes, CmacVariant variant) {
        this.keySizeBytes = keySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
