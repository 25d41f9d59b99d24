package constraints;

/** Bit offset of minHeight in packed constraints, by the two-bit width tag. */
public final class BitWidths {
    public static final int[] heightShifts = {18, 20, 17, 15};

    private BitWidths() {
    }
}
