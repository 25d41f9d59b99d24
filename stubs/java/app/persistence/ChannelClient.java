package app.persistence;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Flutter method channel client (the Flutter engine is not served): it keeps what was sent. */
public final class ChannelClient {
    public final List<String> sent = new ArrayList<>();
}
