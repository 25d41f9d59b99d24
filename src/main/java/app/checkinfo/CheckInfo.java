/*
 * Value holder that pairs a nullable Boolean state with an int typeCheck. Equality, hashing and
 * toString all use both fields.
 */
package app.checkinfo;

import kotlin.jvm.internal.Intrinsics;

public final class CheckInfo {
    public Boolean state;
    public int typeCheck;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckInfo)) {
            return false;
        }
        CheckInfo checkInfo = (CheckInfo) other;
        // areEqual treats two null states as equal.
        return Intrinsics.areEqual(this.state, checkInfo.state) && this.typeCheck == checkInfo.typeCheck;
    }

    @Override
    public int hashCode() {
        // For example, state true (hash 1231) and typeCheck 2 give 1231 × 31 + 2 = 38163. A null
        // state counts as 0, so the hash then equals typeCheck.
        return ((this.state == null ? 0 : this.state.hashCode()) * 31) + this.typeCheck;
    }

    @Override
    public String toString() {
        return "CheckInfo(state=" + this.state + ", typeCheck=" + this.typeCheck + ")";
    }
}
