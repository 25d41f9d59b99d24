package focus;

/** Focus search directions are plain ints (3 left, 4 right, 5 up, 6 down in the 2-D search). */
public final class FocusDirections {
    private FocusDirections() {
    }

    public static boolean isDirection(int direction, int other) {
        return direction == other;
    }
}
