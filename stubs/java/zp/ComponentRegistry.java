// Stand-in for an SDK component registry under the name the app's merged class uses (not served):
// the target its events are raised on and a named logger.
package zp;

public class ComponentRegistry {
    public Object eventTarget;

    public Object getLogger(String name) {
        return name;
    }
}
