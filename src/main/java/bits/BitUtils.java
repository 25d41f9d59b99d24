package bits;

/** How many bits a packed size needs: 13, 15, 16 or 18, or 255 when it does not fit in 18. */
public final class BitUtils {
    private BitUtils() {
    }

    public static int bitsNeeded(int size) {
        if (size < (1 << 13) - 1) {
            return 13;
        }
        if (size < (1 << 15) - 1) {
            return 15;
        }
        if (size < (1 << 16) - 1) {
            return 16;
        }
        if (size < (1 << 18) - 1) {
            return 18;
        }
        return 255;
    }
}
