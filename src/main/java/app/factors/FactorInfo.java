package app.factors;

/** A second sign-in factor. */
public class FactorInfo {
    public final Object source;

    public FactorInfo(Object source) {
        this.source = source;
    }
}
