/*
 * Resource result for a call that succeeded, holding the response and the call; equals compares
 * the response first, then the call.
 */
package app.retry;

import app.api.ApiCall;
import app.api.ApiResponse2;

import kotlin.jvm.internal.Intrinsics;

public final class Success extends Resource {

    public ApiResponse2 response;
    public ApiCall call;


    @Override
    public boolean equals(Object object1) {
        if (this == object1) {
            return true;
        }
        if (!(object1 instanceof Success)) {
            return false;
        }

        Success object = (Success) object1;
        return !Intrinsics.areEqual(this.response, object.response)
                ? false
                : Intrinsics.areEqual(this.call, object.call);
    }

    /**
     * hashCode needs both fields non-null, while equals accepts nulls.
     */
    @Override
    public int hashCode() {
        return this.call.hashCode() + (this.response.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "Success(response=" + this.response + ", call=" + this.call + ')';
    }
}
