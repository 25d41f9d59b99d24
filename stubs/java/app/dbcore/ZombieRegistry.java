package app.dbcore;

import java.util.HashMap;
import java.util.List;

/** Stand-in for Firebase Realtime Database's ZombieEventManager: the registrations filed per key. */
public final class ZombieRegistry {
    public static final ZombieRegistry instance = new ZombieRegistry();

    public final HashMap<ValueRegistration, List<ValueRegistration>> registrations = new HashMap<>();
}
