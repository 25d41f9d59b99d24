/*
 * Resource result holding a failure message; two instances are equal when their messages are
 * equal, with null matching null.
 */
package app.retry;

import component.ComponentHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PartialFailure extends Resource {

    public String failureMessage;

    @Override
    public boolean equals(Object object1) {
        if (this == object1) {
            return true;
        }
        if (!(object1 instanceof PartialFailure)) {
            return false;
        }

        PartialFailure object = (PartialFailure) object1;
        return Intrinsics.areEqual(this.failureMessage, object.failureMessage);
    }

    /**
     * Unlike equals, hashCode needs a non-null message.
     */
    @Override
    public int hashCode() {
        return this.failureMessage.hashCode();
    }

    @Override
    public String toString() {
        return ComponentHelper.appendAndBuild(new StringBuilder("PartialFailure(failureMessage="), this.failureMessage, ")");
    }
}
