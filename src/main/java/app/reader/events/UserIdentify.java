package app.reader.events;

import java.util.HashMap;

import handlers.ApiErrorHandler;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a raw HashMap of properties and bases equals and hashCode on its contents.
 */
public final class UserIdentify extends ApiErrorHandler {
    public final HashMap props;

    public UserIdentify(HashMap props) {
        // Keeps the caller's map by reference, so later edits to it change this object's equality
        // and hash.
        this.props = props;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserIdentify)) {
            return false;
        } else {
            UserIdentify that = (UserIdentify)other;
            return Intrinsics.areEqual(this.props, that.props);
        }
    }

    @Override
    public int hashCode() {
        // Uses HashMap's content hash, so props must be non-null.
        return this.props.hashCode();
    }

    @Override
    public String toString() {
        return "OnUserIdentify(props=" + this.props + ")";
    }
}
