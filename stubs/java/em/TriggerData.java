// Stand-in for Google Analytics for Firebase's trigger registration record (play-services-measurement
// internals, not served under this name): the trigger's uri.
package em;

public class TriggerData {
    public String uri;
}
