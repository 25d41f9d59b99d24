/*
 * Wraps a list of FlutterIdentification entries so that Gson writes them as one array under the
 * "attributes" key. Equality, hash and text form all come from the list.
 */
package analytics.identity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserIdentificationAttributes {
    @Expose
    @SerializedName("attributes")
    private List<FlutterIdentification> attributes;

    /**
     * Stores the given list as it is, without copying it, so later changes to that list show
     * through this object.
     */
    public UserIdentificationAttributes(ArrayList arrayList) {
        this.attributes = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserIdentificationAttributes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attributes, ((UserIdentificationAttributes) obj).attributes)) {
            return false;
        }
        return true;
    }

    /**
     * A null list passed to the constructor makes this throw. equals still accepts a null list
     * because it compares through areEqual.
     */
    public final int hashCode() {
        return this.attributes.hashCode();
    }

    public final String toString() {
        return "UserIdentificationAttributes(attributes=" + this.attributes + ")";
    }
}
