/*
 * Login event carrying a loading flag, compared by value. Two instances are equal exactly when
 * their flags match, and hashCode and toString follow that flag.
 */
package app.auth.state;

/** Data class: (Show/Hide loader). */
public final class SetLoading extends LoginEvent {
    public final boolean isLoading;

    public SetLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public java.lang.String toString() {
        return "OnToggleLoading(isLoading=" + this.isLoading + ")";
    }

    @Override
    public int hashCode() {
        // true hashes to 1 and false to 0, so the two possible values never share a hash.
        int hash = isLoading ? 1 : 0;
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SetLoading))
            return false;
        SetLoading that = (SetLoading)other;
        return this.isLoading != that.isLoading ? false : true;
    }
}
