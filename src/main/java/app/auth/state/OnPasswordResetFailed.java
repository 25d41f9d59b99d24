/*
 * Password reset failure event whose message is assigned after construction. equals, hashCode and
 * toString all read that one field, so two instances that share a message, or that both leave it
 * unset, are equal.
 */
package app.auth.state;

import kotlin.jvm.internal.Intrinsics;

public final class OnPasswordResetFailed extends PasswordResetEvent {
    /**
     * Mutable and has no constructor argument, so it starts null; changing it breaks hashed
     * lookups.
     */
    public String message;

    @Override
    public String toString() {
        return "OnPasswordResetFailed(message=" + this.message + ")";
    }

    @Override
    public int hashCode() {
        return this.message == null ? 0 : this.message.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same object returns true at once. Otherwise the result is true only for another
        // instance of this type with a matching message, null included.
        if (this != other) {
            if (other instanceof OnPasswordResetFailed) {
                OnPasswordResetFailed that = (OnPasswordResetFailed)other;
                if (Intrinsics.areEqual(this.message, that.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
