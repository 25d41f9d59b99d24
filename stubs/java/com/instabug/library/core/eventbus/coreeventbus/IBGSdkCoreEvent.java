// Stand-in for the Instabug SDK's core events (com.instabug.library:instabug-core), which no registry here serves.
// Only the events the app's files name; the stand-in SDK posts none of them itself.
package com.instabug.library.core.eventbus.coreeventbus;

import java.util.Map;

/**
 * Each event is a type and value string pair that each subclass fixes in its constructor;
 * ReproState carries a modes map with a null value, FeaturesFetched carries a raw response, and
 * NetworkActivated and the V3Session INSTANCE fields are shared instances.
 */
public class IBGSdkCoreEvent {
    public static final IBGSdkCoreEvent NetworkActivated = new IBGSdkCoreEvent("network", "activated");

    private final String type;
    private final String value;

    public IBGSdkCoreEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    /** The repro modes (issue type to mode) received for this session. */
    public static final class ReproState extends IBGSdkCoreEvent {
        private final Map<Integer, Integer> modesMap;

        public ReproState(Map<Integer, Integer> modesMap) {
            super("repro_state", null);
            this.modesMap = modesMap;
        }

        public Map<Integer, Integer> getModesMap() {
            return modesMap;
        }
    }

    /** The raw features response fetched from the SDK's backend. */
    public static final class FeaturesFetched extends IBGSdkCoreEvent {
        private final String response;

        public FeaturesFetched(String response) {
            super("features", "fetched");
            this.response = response;
        }

        public String getResponse() {
            return response;
        }
    }

    public static class Features extends IBGSdkCoreEvent {
        public Features() {
            super("features", "updated");
        }
    }

    public static final class ForegroundAvailable extends IBGSdkCoreEvent {
        public ForegroundAvailable() {
            super("foreground_status", "available");
        }
    }

    public static class Session extends IBGSdkCoreEvent {
        public Session(String value) {
            super("session", value);
        }

        public static final class SessionStarted extends Session {
            public SessionStarted() {
                super("started");
            }
        }
    }

    public static class V3Session extends IBGSdkCoreEvent {
        public V3Session(String value) {
            super("v3_session", value);
        }

        public static final class V3SessionStarted extends V3Session {
            public static final V3SessionStarted INSTANCE = new V3SessionStarted();

            private V3SessionStarted() {
                super("started");
            }
        }

        public static final class V3SessionFinished extends V3Session {
            public static final V3SessionFinished INSTANCE = new V3SessionFinished();

            private V3SessionFinished() {
                super("finished");
            }
        }
    }
}
