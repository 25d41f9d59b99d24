/*
 * Error variant of UiResult with an optional message and an optional integer code; equality is by
 * value over both fields.
 */
package app.text2;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState extends UiResult {
    public final String message;
    public final Integer code;

    // bit 0 of mask replaces the message with null
    public ErrorState(String message, int mask) {
        // The code is null on this path; for example, mask 3 also drops the message, while mask 2
        // keeps it.
        this((mask & 1) != 0 ? null : message, null);
    }

    public ErrorState(String message, Integer resultCode) {
        super();
        this.message = message;
        // Both fields may be null; nothing is checked.
        this.code = resultCode;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ErrorState)) {
            return false;
        }
        ErrorState errorState = (ErrorState) object;
        if (!Intrinsics.areEqual(this.message, errorState.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, errorState.code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash1;
        int hash;
        if (this.message == null) {
            hash1 = 0;
        } else {
            hash1 = this.message.hashCode();
        }
        int r = hash1 * 31;
        if (this.code == null) {
            hash = 0;
        } else {
            hash = this.code.hashCode();
        }
        // Each null field counts as 0, so (null, null) hashes to 0.
        return r + hash;
    }

    @Override
    public final String toString() {
        // Prints Error rather than ErrorState.
        return "Error(message=" + this.message + ", code=" + this.code + ")";
    }
}
