/*
 * Parcelable value recording which screen an action came from, with an optional action id and
 * name. The convenience constructors all lead to the three-argument constructor, which rejects a
 * null screen. Equality, hashing and toString cover all three fields. writeToParcel writes the
 * screen through its own enum writer first, then the id and the name, so anything reading the
 * parcel must consume them in that order.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import a0.ComponentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSource implements Parcelable {
    /**
     * Built with argument 1 of the same factory that the sibling types create with 0, 2, 3 and 4.
     */
    public static final Parcelable.Creator<ActionSource> CREATOR = new ParcelableCreator(1);
    public final ActionSourceScreen source;
    public final String actionId;
    public final String actionName;

    /** A source with no action id or name. */
    public ActionSource(ActionSourceScreen actionSource) {
        this(actionSource, null, (String) null);
    }

    // The action id is always left empty; bit 4 of the mask drops the action name as well.
    public ActionSource(ActionSourceScreen actionSource, String actionName, int mask) {
        // Example: mask 4 with name "x" stores a null actionName, while mask 0 keeps "x".
        this(actionSource, null, (mask & 4) != 0 ? null : actionName);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActionSource)) {
            return false;
        }
        ActionSource other = (ActionSource) o;
        ActionSourceScreen otherSource = other.source;
        if (source != otherSource) {
            return false;
        }
        if (!Intrinsics.areEqual(actionId, other.actionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(actionName, other.actionName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold with null strings counting as 0, so a source with no
        // id or name hashes to source.hashCode() * 961.
        int result = source.hashCode() * 31;
        String actionId = this.actionId;
        int combined = (result + (actionId == null ? 0 : actionId.hashCode())) * 31;
        String actionName = this.actionName;
        return combined + (actionName != null ? actionName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return ComponentHelper.finishString(new StringBuilder("ActionSource(actionSource=").append(source)
                .append(", actionId=").append(actionId).append(", actionName="), actionName, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The screen goes first, written as its constant name.
        source.writeToParcel(out, flags);
        out.writeString(actionId);
        out.writeString(actionName);
    }

    public ActionSource(ActionSourceScreen actionSource, String actionId, String actionName) {
        Intrinsics.checkNotNullParameter(actionSource, "actionSource");
        this.source = actionSource;
        this.actionId = actionId;
        this.actionName = actionName;
    }
}
