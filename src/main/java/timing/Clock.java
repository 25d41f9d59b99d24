package timing;

/** Tells the time. */
public interface Clock {
    long now();
}
