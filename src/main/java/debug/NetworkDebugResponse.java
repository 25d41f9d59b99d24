/*
 * Value holder for a captured response: status code, body text, error text and duration. equals
 * compares all four, with the nullable Long duration compared by value through
 * Intrinsics.areEqual, and hashCode starts from the code so equal responses hash alike.
 */
package debug;

import hashing.BindingUtils;

import runtime.Intrinsics;

public final class NetworkDebugResponse {
    public String responseString;
    public String error;
    public Long finishedInMillis;
    public int codeReturned;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkDebugResponse)) {
            return false;
        }
        NetworkDebugResponse networkDebugResponse = (NetworkDebugResponse) o;
        int otherCode = networkDebugResponse.codeReturned;
        if (this.codeReturned != otherCode) {
            return false;
        }
        if (!Intrinsics.areEqual(responseString, networkDebugResponse.responseString)) {
            return false;
        }
        if (!Intrinsics.areEqual(finishedInMillis, networkDebugResponse.finishedInMillis)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, networkDebugResponse.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = BindingUtils.addHash(this.responseString, this.codeReturned * 31, 31);
        Long millis = this.finishedInMillis;
        // A null duration or a null error adds 0 to the hash instead of being dereferenced.
        return ((hash + (millis == null ? 0 : millis.hashCode())) * 31) + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkDebugResponse(codeReturned=");
        sb.append(this.codeReturned);
        sb.append(", responseString=");
        sb.append(this.responseString);
        // The duration is printed under the label finishedInMillisSeconds.
        sb.append(", finishedInMillisSeconds=");
        sb.append(this.finishedInMillis);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
