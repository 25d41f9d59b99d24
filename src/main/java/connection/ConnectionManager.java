/*
 * Holds a manager's settings and its mutable connection state; the constructor only stores
 * settings, leaving state at Disconnected, attemptId at zero and the token and connection fields
 * null.
 */
package connection;

import android.content.Context;

import logging.Logger;

/** Opens realtime connections once a token is fetched; attemptId tells the latest attempt. */
public class ConnectionManager {
    /** Told about changes of connection info. */
    public interface InfoListener {
        /**
         * Receives a key and its new value for each info change.
         */
        void update(String key, Object value);
    }

    public final Context context;
    public final Object hostInfo;
    public final String host;
    public final String sessionId;
    public final Logger logger = Logger.instance;
    public final InfoListener infoListener;
    public long attemptId;
    public ConnectionState state = ConnectionState.Disconnected;
    public String authToken;
    public String extraToken;
    public Connection connection;

    public ConnectionManager(Context context, Object hostInfo, String host, String sessionId, InfoListener infoListener) {
        this.context = context;
        this.hostInfo = hostInfo;
        this.host = host;
        this.sessionId = sessionId;
        this.infoListener = infoListener;
    }
}
