// Stand-in for Firebase Realtime Database's NodeUtilities (not served here), under its minified name.
package co;

import java.util.Map;

import hq.i_2;
import hq.j_2;
import hq.k_2;
import hq.p_2;
import hq.s_2;
import hq.v_2;

public final class w_2 {
    private w_2() {
    }

    /** The node for a plain value: null is the empty node; a map is a server value; numbers keep their kind. */
    public static s_2 a(Object value) {
        if (value == null) {
            return k_2.f;
        }
        if (value instanceof s_2) {
            return (s_2) value;
        }
        if (value instanceof Long || value instanceof Integer) {
            return new p_2(((Number) value).longValue(), k_2.f);
        }
        if (value instanceof Number) {
            return new j_2(((Number) value).doubleValue(), k_2.f);
        }
        if (value instanceof String) {
            return new v_2(value, k_2.f);
        }
        if (value instanceof Map) {
            return new i_2(value, k_2.f);
        }
        throw new com.google.firebase.database.DatabaseException("Failed to parse node with class " + value.getClass());
    }
}
