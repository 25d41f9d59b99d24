// Stand-in for the Instabug SDK's session cache (com.instabug.library:instabug-core), which no registry here serves.
// Sessions are kept in memory.
package com.instabug.library.sessionV3.cache;

import com.instabug.library.model.v3Session.V3Session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionCacheManager {
    private final List<V3Session> sessions = new CopyOnWriteArrayList<>();

    public void insert(V3Session session) {
        sessions.add(session);
    }

    /** Sessions whose id is in ids (all when ids is null), at most limit of them (all when limit is null). */
    public List<V3Session> querySessions(List<String> ids, Integer limit) {
        List<V3Session> result = new ArrayList<>();
        for (V3Session session : sessions) {
            if (limit != null && result.size() >= limit) {
                break;
            }
            if (ids == null || ids.contains(session.getId())) {
                result.add(session);
            }
        }
        return result;
    }

    /** Kotlin's default-argument bridge: bit 1 drops ids, bit 2 drops limit. */
    public static final class DefaultImpls {
        private DefaultImpls() {
        }

        public static List<V3Session> querySessions$default(SessionCacheManager manager, List<String> ids, Integer limit,
                int mask, Object handler) {
            return manager.querySessions((mask & 1) != 0 ? null : ids, (mask & 2) != 0 ? null : limit);
        }
    }
}
