// Stand-in for the Instabug SDK's session-replay service locator (com.instabug.library:instabug-core), which no
// registry here serves. Only the called member: the shared log-type mapper, which gives each log type one stable
// code, in the order the types are first seen.
package com.instabug.library.sessionreplay.di;

import java.util.HashMap;
import java.util.Map;

public final class SessionReplayServiceLocator {
    private static final LogTypeMapper LOG_TYPE_MAPPER = new LogTypeMapper();

    private SessionReplayServiceLocator() {
    }

    public static LogTypeMapper getLogTypeMapper() {
        return LOG_TYPE_MAPPER;
    }

    public static final class LogTypeMapper {
        private final Map<String, Integer> codes = new HashMap<>();

        public synchronized int toCode(String logType) {
            Integer code = codes.get(logType);
            if (code == null) {
                code = codes.size();
                codes.put(logType, code);
            }
            return code;
        }
    }
}
