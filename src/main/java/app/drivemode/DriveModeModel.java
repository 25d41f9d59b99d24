/*
 * Immutable value holding a drive mode's type, reason and two flags. Its equals, hashCode and
 * toString cover all four fields.
 */
package app.drivemode;

import binding.BindingUtils;
import kotlin.jvm.internal.Intrinsics;


public final class DriveModeModel {

    public final boolean isOptionally;
    public final String reason;
    public final String type;

    /**
     * Takes type and reason first, while equals, hashCode and toString handle the flags first.
     */
    public DriveModeModel(String type, String reason, boolean isActive, boolean isOptionally) {
        this.isActive = isActive;
        this.isOptionally = isOptionally;
        this.type = type;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DriveModeModel)) {
            return false;
        }
        DriveModeModel driveModeModel = (DriveModeModel) other;
        if (this.isActive != driveModeModel.isActive) {
            return false;
        }
        if (this.isOptionally != driveModeModel.isOptionally) {
            return false;
        }
        // areEqual treats two null types as equal and does not throw on null.
        if (!Intrinsics.areEqual(this.type, driveModeModel.type)) {
            return false;
        }
        return Intrinsics.areEqual(this.reason, driveModeModel.reason);
    }

    @Override
    public int hashCode() {
        // Folds the flags into (isActive*31 + isOptionally)*31 and passes that with type to
        // combineHash, then adds reason's hash. For example, both flags true gives 32*31 = 992
        // before type is mixed in. A null reason makes this throw, even though equals accepts
        // null.
        return this.reason.hashCode() + BindingUtils.combineHash(this.type, (((this.isActive ? 1 : 0) * 31) + (this.isOptionally ? 1 : 0)) * 31, 31);
    }

    @Override
    public String toString() {
        return "DriveModeModel(isActive=" + this.isActive + ", isOptionally=" + this.isOptionally + ", type=" + this.type + ", reason=" + this.reason + ")";
    }

    public final boolean isActive;
}
