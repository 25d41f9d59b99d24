/*
 * Mutable pair of horizontal and vertical scale factors; the no-argument form is 1 by 1, printed
 * as "1.0x1.0".
 */
package app.animation2;

public final class Scale2D {
    public float scaleX;
    public float scaleY;

    public Scale2D() {
        this(1.0f, 1.0f);
    }

    @Override
    public final String toString() {
        return this.scaleX + "x" + this.scaleY;
    }

    public Scale2D(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
