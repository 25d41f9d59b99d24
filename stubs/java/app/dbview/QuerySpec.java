/*
 * Keys a path together with its params, and null params means the default query here, whereas
 * Firebase's QuerySpec holds a QueryParams object.
 */
package app.dbview;

import java.util.Objects;

/** Stand-in for Firebase Realtime Database's QuerySpec: a path and its query parameters (none = default). */
public final class QuerySpec {
    public final String path;
    public final Object params;

    public QuerySpec(String path, Object params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec defaultQueryAtPath(String path) {
        return new QuerySpec(path, null);
    }

    public boolean isDefault() {
        return params == null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QuerySpec && Objects.equals(path, ((QuerySpec) other).path)
                && Objects.equals(params, ((QuerySpec) other).params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}
