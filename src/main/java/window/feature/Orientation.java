package window.feature;

/**
 * Defines the VERTICAL and HORIZONTAL orientations, both created in the static block. Their names
 * serve as their text form, and equality is by identity.
 */
public final class Orientation {

    public static final Orientation VERTICAL;

    static {
        Orientation vertical = new Orientation("VERTICAL");
        VERTICAL = vertical;
        Orientation horizontal = new Orientation("HORIZONTAL");
        HORIZONTAL = horizontal;
    }

    public Orientation(String str) {
        this.name = str;
    }

    /**
     * Declared below the static block but still assigned there. Java allows a forward reference on
     * the left of an assignment.
     */
    public static final Orientation HORIZONTAL;
    public final String name;

    public final String toString() {
        return this.name;
    }

}
