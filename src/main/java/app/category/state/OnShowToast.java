/*
 * Event carrying a toast message; equality, hash and text use only that message.
 */
package app.category.state;

import kotlin.jvm.internal.Intrinsics;
import strings.ComponentHelper;

public final class OnShowToast extends ReadingGoalEvent {
    public String message;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnShowToast)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, ((OnShowToast) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing needs message set; saveGoal assigns it before every emission.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return ComponentHelper.finish(new StringBuilder("OnShowToast(message="), this.message, ")");
    }
}
