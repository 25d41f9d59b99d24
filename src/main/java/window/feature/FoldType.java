/*
 * Defines the FOLD and HINGE types as constants built in a static block. toString returns the
 * name, and instances compare by identity because equals is not overridden.
 */
package window.feature;

public final class FoldType {

    public static final FoldType FOLD;
    public static final FoldType HINGE;

    public final String name;

    static {
        FoldType fold = new FoldType("FOLD");
        FOLD = fold;
        FoldType hinge = new FoldType("HINGE");
        HINGE = hinge;
    }

    public FoldType(String str) {
        this.name = str;
    }

    public final String toString() {
        return this.name;
    }

}
