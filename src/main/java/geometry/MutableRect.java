package geometry;

/** A rectangle rewritten in place while bounds are mapped between layers. */
public final class MutableRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    /** Intersects this rect with (0, 0, width, height). */
    public void clipToSize(int width, int height) {
        left = Math.max(0.0f, left);
        top = Math.max(0.0f, top);
        right = Math.min(width, right);
        bottom = Math.min(height, bottom);
    }
}
