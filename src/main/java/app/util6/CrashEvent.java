/*
 * Holds one crash event as six final fields, timestamp, type, app, device, log and rollouts, with
 * value semantics: equals compares every field, hashCode mixes them in the same order and toString
 * prints them all. toBuilder copies the six fields into a new pp.b_2, mapping them to a through f
 * in declaration order.
 */
package app.util6;

import app.util6.a2_2;
import app.util6.b2_2;
import app.util6.v1_2;
import app.util6.w1_2;
import app.util6.x1_2;

public final class CrashEvent extends b2_2 {
    public final long timestamp;
    public final String type;
    public final v1_2 app;
    public final w1_2 device;
    public final x1_2 log;
    public final a2_2 rollouts;

    public CrashEvent(long timestamp, String type, v1_2 app, w1_2 device, x1_2 log, a2_2 rollouts) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
        this.rollouts = rollouts;
    }

    public final pp.b_2 toBuilder() {
        pp.b_2 builder = new pp.b_2();
        builder.a = this.timestamp;
        builder.b = this.type;
        builder.c = this.app;
        builder.d = this.device;
        builder.e = this.log;
        builder.f = this.rollouts;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof b2_2)) {
            return false;
        }
        CrashEvent other = (CrashEvent) (b2_2) obj;
        // type, app and device are dereferenced directly, so they must be non-null; log and
        // rollouts may be null and then match only another null.
        return this.timestamp == other.timestamp && this.type.equals(other.type) && this.app.equals(other.app) && this.device.equals(other.device) && (this.log == null ? other.log == null : this.log.equals(other.log)) && (this.rollouts == null ? other.rollouts == null : this.rollouts.equals(other.rollouts));
    }

    @Override
    public final int hashCode() {
        long time = this.timestamp;
        // The timestamp is folded to an int by xoring its high and low halves, so 0x100000002
        // gives 3; each field is then xored in and multiplied by 1000003, in the order equals
        // checks them.
        int hash = (((((int) (time >>> 32 ^ time) ^ 1000003) * 1000003 ^ this.type.hashCode()) * 1000003 ^ this.app.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003;
        x1_2 logValue = this.log;
        // A null log or rollouts contributes 0, consistent with equals treating two nulls as
        // equal.
        int hash2 = (hash ^ (logValue == null ? 0 : logValue.hashCode())) * 1000003;
        a2_2 rolloutsValue = this.rollouts;
        return hash2 ^ (rolloutsValue != null ? rolloutsValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + ", rollouts=" + this.rollouts + "}";
    }
}
