package geometry;

/** An immutable rectangle in float coordinates. */
public final class FocusRect {
    public static final FocusRect ZERO = new FocusRect(0.0f, 0.0f, 0.0f, 0.0f);

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FocusRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float width() {
        return right - left;
    }

    public float height() {
        return bottom - top;
    }

    public FocusRect translate(float dx, float dy) {
        return new FocusRect(left + dx, top + dy, right + dx, bottom + dy);
    }

    /** The centre packed as PackedDistance packs a pair: x in the high half, y in the low half. */
    public long getCenter() {
        return PackedDistance.pack(left + width() / 2.0f, top + height() / 2.0f);
    }
}
