package collections;

/** The empty immutable list. */
public final class EmptyImmutable extends EmulatorScore {
    public EmptyImmutable() {
        super(new Object[0], 0);
    }
}
