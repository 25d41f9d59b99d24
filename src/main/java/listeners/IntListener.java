package listeners;

/** Told of one int value. */
public interface IntListener {
    void h(int value);
}
