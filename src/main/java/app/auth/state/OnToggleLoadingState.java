/*
 * Validation event carrying a loading flag, with value semantics. Two instances are equal exactly
 * when their isLoading flags match, and hashCode and toString follow that same flag.
 */
package app.auth.state;

public final class OnToggleLoadingState    extends ValidationEvent {

    public final boolean isLoading;


    public OnToggleLoadingState(boolean isLoading) {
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
        if (!(other instanceof OnToggleLoadingState))
            return false;
        OnToggleLoadingState that = (OnToggleLoadingState)other;
        return this.isLoading != that.isLoading ? false : true;
    }

}
