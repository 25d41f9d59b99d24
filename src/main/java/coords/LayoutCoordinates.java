package coords;

/** Coordinates of a laid-out node. */
public interface LayoutCoordinates {
    boolean isAttached();
}
