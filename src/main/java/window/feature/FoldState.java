/*
 * Defines two fold states as shared constants, each labelled by its name. equals is not
 * overridden, so states compare by identity.
 */
package window.feature;

public final class FoldState {

    public static final FoldState FLAT = new FoldState("FLAT");
    public static final FoldState HALF_OPENED = new FoldState("HALF_OPENED");
    public final String name;

    /**
     * The constructor is public, so a new instance is never equal to FLAT or HALF_OPENED even when
     * it has the same name.
     */
    public FoldState(String str) {
        this.name = str;
    }

    public final String toString() {
        return this.name;
    }

}
