package callbacks;

/** Takes one int value. */
public interface IntCallback {
    void g(int value);
}
