package kh;

/** Result of an animation task: the value (a) or the failure (b). */
public final class a0_2 {
    public final Object a;
    public final Throwable b;

    public a0_2(Object value) {
        this.a = value;
        this.b = null;
    }

    public a0_2(Throwable error) {
        this.a = null;
        this.b = error;
    }
}
