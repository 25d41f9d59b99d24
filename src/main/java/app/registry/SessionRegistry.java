package app.registry;

import java.util.HashMap;

import a8.ReadingSessionDao;

/** The encoder that writes session records as bytes; records of a class with no registered encoder are refused. */
public final class SessionRegistry {
    public static final ReadingSessionDao ENCODER = newEncoder();

    private SessionRegistry() {
    }

    private static ReadingSessionDao newEncoder() {
        ReadingSessionDao encoder = new ReadingSessionDao();
        encoder.primaryMap = new HashMap<>();
        encoder.secondaryMap = new HashMap<>();
        return encoder;
    }
}
