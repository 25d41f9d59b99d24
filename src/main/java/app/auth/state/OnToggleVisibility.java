/*
 * Password reset event holding a visibility flag, with value semantics. Two instances are equal
 * exactly when their isVisible flags match, and hashCode follows the same flag.
 */
package app.auth.state;

public final class OnToggleVisibility extends PasswordResetEvent {
    public final boolean isVisible;

    public OnToggleVisibility(boolean isVisible) {
        this.isVisible = isVisible;
    }

    @Override
    public java.lang.String toString() {
        return "OnToggleLoading(isShow=" + this.isVisible + ")";
    }

    @Override
    public int hashCode() {
        // true gives byte 1 and false gives 0, which widens to the int result.
        byte hash = isVisible? (byte)1 : 0;
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OnToggleVisibility)) {
            return false;
        } else {
            OnToggleVisibility that = (OnToggleVisibility)other;
            return this.isVisible != that.isVisible ? false : true;
        }
    }
}
