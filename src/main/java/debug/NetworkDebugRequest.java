/*
 * Value holder for one captured request: path, method text, start time, parameters and body.
 * Equality compares all five fields, and the hash combines them through a chain of multiplications
 * by 31, so equal requests hash alike.
 */
package debug;

import hashing.BindingUtils;

import runtime.Intrinsics;

import a0.ComponentHelper;

public final class NetworkDebugRequest {
    public String requestPath;
    public String requestType;
    public long requestInitiationTime;
    public String requestParameters;
    public String requestBody;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkDebugRequest)) {
            return false;
        }
        NetworkDebugRequest networkDebugRequest = (NetworkDebugRequest) o;
        String otherPath = networkDebugRequest.requestPath;
        if (!Intrinsics.areEqual(requestPath, otherPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestType, networkDebugRequest.requestType)) {
            return false;
        }
        // Start times are compared as raw longs.
        if (requestInitiationTime != networkDebugRequest.requestInitiationTime) {
            return false;
        }
        if (!Intrinsics.areEqual(requestParameters, networkDebugRequest.requestParameters)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestBody, networkDebugRequest.requestBody)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // requestPath is dereferenced directly, so hashCode needs a non-null path, while the other
        // fields may be null.
        int hash = BindingUtils.addHash(requestType, requestPath.hashCode() * 31, 31);
        long time = requestInitiationTime;
        // The long is folded by xoring its two halves, so a time of 5 contributes 5; null
        // parameters or a null body contribute 0.
        return ((((hash + ((int) (time ^ (time >>> 32)))) * 31) + (requestParameters == null ? 0 : requestParameters.hashCode())) * 31) + (requestBody != null ? requestBody.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkDebugRequest(requestPath=").append(requestPath).append(", requestType=").append(requestType).append(", requestInitiationTime=");
        sb.append(requestInitiationTime).append(", requestParameters=").append(requestParameters).append(", requestBody=");
        // ComponentHelper.finishString receives the builder, the body and the closing parenthesis
        // to produce the final text.
        return ComponentHelper.finishString(sb, requestBody, ")");
    }
}
