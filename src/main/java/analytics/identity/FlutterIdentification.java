/*
 * Holds one identification attribute as a key, an optional value and a flag for leaving it out of
 * Firebase. Gson writes the three fields under the snake_case names given in SerializedName, and
 * Expose marks each one for a Gson instance that honours that annotation. equals, hashCode and
 * toString all cover the same three fields, so two instances with equal key, value and flag behave
 * as the same element in sets and as map keys.
 */
package analytics.identity;

import app.session.StringUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import binding.BindingUtils;

public final class FlutterIdentification {
    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("should_exclude_from_firebase")
    private boolean shouldExcludeFromFirebase;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * The key must not be null because checkNotNullParameter throws on null, and hashCode relies
     * on that. The value may be null.
     */
    public FlutterIdentification(String key, String value, boolean shouldExcludeFromFirebase) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.value = value;
        this.shouldExcludeFromFirebase = shouldExcludeFromFirebase;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlutterIdentification)) {
            return false;
        }
        FlutterIdentification flutterIdentification = (FlutterIdentification) obj;
        if (!Intrinsics.areEqual(this.key, flutterIdentification.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, flutterIdentification.value)) {
            return false;
        }
        return this.shouldExcludeFromFirebase == flutterIdentification.shouldExcludeFromFirebase;
    }

    /**
     * Computes (31 * key hash + value hash) * 31 + flag, where a null value adds 0 and the flag
     * adds 1 or 0. For example, key hash 2, a null value and a true flag give (62 + 0) * 31 + 1 =
     * 1923.
     */
    public final int hashCode() {
        int hashCode = this.key.hashCode() * 31;
        String str = this.value;
        int result = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        int flag = this.shouldExcludeFromFirebase ? 1 : 0;
        if (flag != 0) {
            flag = 1;
        }
        return result + flag;
    }

    public final String toString() {
        String key = this.key;
        String value = this.value;
        boolean exclude = this.shouldExcludeFromFirebase;
        StringBuilder builder = BindingUtils.startBuilder("FlutterIdentification(key=", key, ", value=", value, ", shouldExcludeFromFireBase=");
        return StringUtils.appendBoolean(builder, exclude, ")");
    }
}
