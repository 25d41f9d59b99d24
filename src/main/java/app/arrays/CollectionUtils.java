package app.arrays;

/** Array copies of the sorted maps. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Copies src[startIndex, endIndex) into dest from destOffset; the ranges may overlap. */
    public static int[] copyRange(int destOffset, int startIndex, int[] src, int[] dest, int endIndex) {
        System.arraycopy(src, startIndex, dest, destOffset, endIndex - startIndex);
        return dest;
    }
}
