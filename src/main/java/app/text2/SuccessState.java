/*
 * Success variant of UiResult wrapping any data object, possibly null. Equality and hash follow
 * the data, with null hashing to 0, and toString prints Success.
 */
package app.text2;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessState extends UiResult {

    public final Object data;

    public SuccessState(Object data) {
        super();
        // The reference is stored as given, so later changes to that object show through.
        this.data = data;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SuccessState)) {
            return false;
        }
        SuccessState successState = (SuccessState) object;
        if (!Intrinsics.areEqual(this.data, successState.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (this.data == null) {
            return 0;
        }
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
