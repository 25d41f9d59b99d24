package holders;

/** Stand-in for the mutable result holder that Firebase's tree visitors fill (Firebase is not served). */
public final class ResultHolder {
    public Object value;
    public final int flags;

    public ResultHolder(Object value, int flags) {
        this.value = value;
        this.flags = flags;
    }
}
