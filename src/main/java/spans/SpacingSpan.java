package spans;

/** Marks a run of text with extra spacing; amount is read back when a line's width is measured. */
public class SpacingSpan {
    public final int amount;

    public SpacingSpan(int amount) {
        this.amount = amount;
    }
}
