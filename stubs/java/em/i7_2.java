// Stand-in for Google Analytics for Firebase's upload result handler (play-services-measurement
// internals, not served under this name); the stand-in uploads nothing, so it keeps no result.
package em;

public class i7_2 {
    public void r(boolean flag, int responseCode, Throwable error, byte[] response) {
    }
}
