/*
 * Resource result reporting that the device is offline; it carries no data.
 */
package app.retry;

import kotlin.jvm.internal.Intrinsics;

public final class Offline extends Resource {

    /**
     * Always null, so every Offline equals every other Offline and each one hashes to 0.
     */
    public final Void blank = null;


    @Override
    public boolean equals(Object object1) {
        if (this == object1) {
            return true;
        }
        if (!(object1 instanceof Offline)) {
            return false;
        }

        Offline object = (Offline) object1;
        return Intrinsics.areEqual(this.blank, object.blank);
    }

    @Override
    public int hashCode() {
        Void kotlinUnit = this.blank;
        return kotlinUnit == null ? 0 : kotlinUnit.hashCode();
    }

    @Override
    public String toString() {
        return "Offline(blank=" + this.blank + ')';
    }
}
