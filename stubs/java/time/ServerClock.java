package time;

/** Stand-in for Firebase's clock with the server offset (Firebase is not served): the current time in ms. */
public interface ServerClock {
    long millis();
}
