// Stand-in for Google Analytics for Firebase's network callback type (play-services-measurement
// internals, not served under this name): a(name, code, error, response, headers) ends a request.
package em;

import java.util.Map;

public interface g4_2 {
    void a(String name, int responseCode, Throwable error, byte[] response, Map headers);
}
